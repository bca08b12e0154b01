/*
 * Exposes the backing accessor's entry at the iterator's current index as a key with an int value,
 * which can be read or overwritten in place.
 */
package unnamed;

class BackedSequence<K> extends ElementIterator2<K> implements KeyedIndex<K> {
    private final Accessor<K> backing;
    final Accessor owner;
    public BackedSequence(Accessor owner, Accessor backing){
        super(backing);
        this.owner = owner;
        this.backing = backing;
    }
    @Override
    public void refresh() {
        // Moving the inherited index changes which entry getKey, getSize and getEntry use.
        moveToNextIndex();
    }

    @Override
    public K getKey() {
        return (K) backing.keys[index];
    }

    @Override
    public int getSize() {
        return backing.values[index];
    }

    // Stores the new value at the current position and returns the previous one.
    @Override
    public int getEntry(int i) {
        int size = getSize();
        backing.values[index] = i;
        return size;
    }
}
