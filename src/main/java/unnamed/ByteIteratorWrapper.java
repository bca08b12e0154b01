/*
 * Wraps the reader obtained from the sequence's wrapped source when constructed, forwarding
 * hasNext and readByte to it unchanged.
 */
package unnamed;

class ByteIteratorWrapper implements ByteReader {
    ByteReader iterator;
    final ByteSequence sequence;

    ByteIteratorWrapper(ByteSequence sequence) {
        this.sequence = sequence;
        this.iterator = sequence.wrapped.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public byte readByte() {
        return iterator.readByte();
    }

    @Override
    public void remove() {
        // Removal is always refused, so this wrapper can only read.
        throw new UnsupportedOperationException();
    }
}
