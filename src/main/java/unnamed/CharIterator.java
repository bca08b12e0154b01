package unnamed;

/**
 * A read-only iterator over the chars of a {@link CharSource5}.
 */
class CharIterator implements CharCodec {

    CharCodec delegate;
    final CharSource5 source;

    CharIterator(CharSource5 source) {
        this.source = source;
        // The wrapped iterator is fetched once here and holds all iteration state.
        this.delegate = this.source.chars.charIterator();
    }

    /**
     * Delegates to the wrapped iterator.
     */
    @Override
    public short getCodeLength() {
        return this.delegate.getCodeLength();
    }

    /**
     * Delegates to the wrapped iterator.
     */
    @Override
    public char getSymbol() {
        return this.delegate.getSymbol();
    }

    /**
     * Delegates to the wrapped iterator.
     */
    @Override
    public void refresh() {
        this.delegate.refresh();
    }

    /**
     * Return true if there are more characters.
     */
    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    /**
     * Always throws, because this view is read-only.
     */
    @Override
    public char translate(char c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove() {
        // Always throws, because removal through this view is not permitted.
        throw new UnsupportedOperationException();
    }
}
