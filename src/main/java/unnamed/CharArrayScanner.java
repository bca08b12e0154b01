/*
 * Character-array variant of CharScanner whose index check rejects only indexes greater than the
 * values length.
 */
package unnamed;

final class CharArrayScanner extends CharScanner
{
    CharArrayScanner(final char[] array, final char c, final boolean b) {
        super(array, c, b);
    }
    
    @Override
    public void checkIndex(final int i) {
        // An index equal to the length passes; only larger ones throw.
        if (i > this.values.length) {
            throw new IllegalStateException(StringDecoder.decode("MWNlNTZjNjc0NTVlYmIxODIzYmM4NDM0OWRlNGQ0MDAwNmJhMjUzNjUzSOSC"));
        }
    }
}
