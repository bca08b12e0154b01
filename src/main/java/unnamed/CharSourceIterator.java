/*
 * Reads characters and longs from a delegate opened once from the given source's chars, forwarding
 * reads, refresh and hasNext to it unchanged.
 */
package unnamed;

class CharSourceIterator implements CharSource3 {
    CharSource3 delegate;
    final LongCharSource source;
    
    CharSourceIterator(LongCharSource c) {

        source = c;
        // The delegate is opened in the constructor, so every read on this instance shares that
        // one opened stream.
        this.delegate = source.chars.open();
    }

    @Override
    public long readLong() {

        return delegate.readLong();
    }

    @Override
    public char readChar() {

        return this.delegate.readChar();
    }

    @Override
    public void refresh() {

        this.delegate.refresh();
    }

    @Override
    public boolean hasNext() {

        return this.delegate.hasNext();
    }

    @Override
    public void remove() {

        // Removal and peeking are not supported; both calls always throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public char peekChar(char c) {

        throw new UnsupportedOperationException();
    }
}
