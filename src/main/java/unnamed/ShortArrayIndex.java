/*
 * Subclass of AbstractShortIndex that adds an upper bound check on keys.
 */
package unnamed;

/**
 * An index for short values
 */
final class ShortArrayIndex extends AbstractShortIndex {

    ShortArrayIndex(short[] values, short min, boolean useSparseImplementation) {
        super(values, min, useSparseImplementation);
    }

    @Override
    public void checkIndex(int key) {
        // A key equal to values.length passes this test, as do negative keys; only keys above the
        // length throw.
        if(key > values.length) {
            throw new IllegalStateException(StringDecoder.decode("MWNlNTZjNjc0NTVlYmIxODIzYmM4NDM0OWRlNGQ0MDAwNmJhMjUzNjUzSOSC"));
        }
    }
}
