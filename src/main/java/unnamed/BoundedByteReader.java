/*
 * Narrows ByteArrayList's index check so it throws IllegalStateException only when the index
 * exceeds the backing buffer's length.
 */
package unnamed;

final class BoundedByteReader extends ByteArrayList {
    BoundedByteReader(byte[] bytes, byte b, boolean flag) {
        super(bytes, b, flag);
    }

    @Override
    public void checkIndex(int index) {
        // An index equal to the length still passes.
        if (index > this.buffer.length) {
            throw new IllegalStateException(StringDecoder.decode("MWNlNTZjNjc0NTVlYmIxODIzYmM4NDM0OWRlNGQ0MDAwNmJhMjUzNjUzSOSC"));
        }
    }
}
