/*
 * Walks a float hash table's values at the index advance() selects, and removes the current entry
 * under the table's lock, tracking the expected size to detect changes made elsewhere.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class CollectionIterator4 extends BaseIterator implements FloatProvider {
    final FloatHashTable backingList;

    CollectionIterator4(FloatHashTable backingList, ByteTable table) {
        super(table);
        this.backingList = backingList;
    }

    @Override
    public float getFloatValue() {
        advance();
        return backingList.values[index];
    }

    @Override
    public void remove() {
        if (expectedSize != table.size()) {
            throw new ConcurrentModificationException();
        }

        try {
            table.lock();
            backingList.removeAt(index);
        } finally {
            table.unlock(false);
        }
        // Counts this iterator's own removal so later size checks compare against the reduced
        // count and do not throw.
        expectedSize--;
    }
}
