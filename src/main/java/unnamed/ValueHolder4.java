/*
 * Walks the delegate map's parallel keys and chars arrays through the inherited index. It exposes
 * the key and char at the current slot and can replace that char in place.
 */
package unnamed;

class ValueHolder4 <K> extends ElementIterator2 <K> implements CharTransform <K> {
    final BackingMap7 target;
    private final BackingMap7<K> delegate;

    public ValueHolder4(BackingMap7 target, BackingMap7 delegate) {
        super(delegate);
        this.target = target;
        this.delegate = delegate;
    }

    @Override
    public void refresh() {
        // The accessors below all read this.index, which this step moves.
        moveToNextIndex();
    }

    @Override
    public K getKey() {
        return (K) this.delegate.keys[this.index];
    }

    @Override
    public char getValue() {
        return this.delegate.chars[this.index];
    }

    // Stores the new char at the current index and returns the previous one.
    @Override
    public char transform(char value) {
        char c = this.getValue();
        // Writes directly into the delegate's chars array, so the map itself sees the new value.
        this.delegate.chars[this.index] = value;
        return c;
    }
}
