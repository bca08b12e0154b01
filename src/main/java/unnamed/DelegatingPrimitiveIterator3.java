/*
 * Forwards char and byte reads, refresh and hasNext to an iterator taken from the source's backing
 * collection when constructed. Byte mapping and removal are refused with
 * UnsupportedOperationException.
 */
package unnamed;

class DelegatingPrimitiveIterator3 implements CharIterator3 {
    final CharByteSource source;
    CharIterator3 delegate;

    DelegatingPrimitiveIterator3(CharByteSource source) {
        this.source = source;
        // The delegate is fetched once here, and every forwarding method below reads this same
        // instance.
        this.delegate = this.source.backing.iterator();
    }

    @Override
    public char readChar() {
        return this.delegate.readChar();
    }

    @Override
    public byte readByte() { return this.delegate.readByte(); }

    @Override
    public void refresh() {
        this.delegate.refresh();
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public byte mapByte(byte b) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
