/*
 * Walks entries, reading and writing each one's factor and size in the collection's values and
 * sizes arrays at the current index, and removes entries while the table is locked.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class SnapshotIterator extends BaseIterator implements NumericProvider {

    final Collection3 collection;

    SnapshotIterator(Collection3 collection, Collection3 source) {
        super(source);
        this.collection = collection;
    }

    @Override
    public void refresh() {
        advance();
    }

    @Override
    public float getFactor() {
        return collection.values[index];
    }

    @Override
    public int getSize() {
        return collection.sizes[index];
    }

    @Override
    public int setSize(int size) {
        int oldSize = getSize();
        collection.sizes[index] = size;
        return oldSize;
    }

    @Override
    public void remove() {
        // Fails fast when the table size no longer matches the count this iterator expects.
        if (expectedSize != table.size()) {
            throw new ConcurrentModificationException();
        }
        try {
            table.lock();
            collection.removeAt(index);
        } finally {
            table.unlock(false);
        }
        // Keeps the expected count in step with this removal so the next check passes.
        expectedSize--;
    }
}
