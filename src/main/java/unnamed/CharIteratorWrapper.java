/*
 * Adapts a CharCursor to CharTransform by forwarding key, value, refresh and hasNext to an
 * iterator taken from the cursor's source, while transform and remove throw
 * UnsupportedOperationException.
 */
package unnamed;

class CharIteratorWrapper implements CharTransform {
    CharTransform iterator;
    final CharCursor cursor;

    CharIteratorWrapper(CharCursor it) {
        this.cursor = it;
        // The iterator is fetched once here, and the forwarding methods below read it through this
        // field.
        this.iterator = this.cursor.source.iterator();
    }

    @Override
    public Object getKey() {
        return this.iterator.getKey();
    }

    @Override
    public char getValue() {
        return this.iterator.getValue();
    }

    @Override
    public void refresh() {
        this.iterator.refresh();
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
