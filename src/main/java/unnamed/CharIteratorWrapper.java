package unnamed;

/**
 * Forwards iteration to a char iterator taken once from the cursor's source at construction.
 * transform and remove always throw UnsupportedOperationException.
 */
class CharIteratorWrapper implements CharTransform {
    CharTransform iterator;
    final CharCursor cursor;

    CharIteratorWrapper(CharCursor it) {
        this.cursor = it;
        this.iterator = this.cursor.source.charIterator();
    }

    @Override
    public Object next() {
        return this.iterator.next();
    }

    @Override
    public char nextChar() {
        return this.iterator.nextChar();
    }

    @Override
    public void reset() {
        this.iterator.reset();
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public char transform(char value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
