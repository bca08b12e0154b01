/*
 * Walks an IndexedTable through a ByteTable cursor, returning stored values and removing entries
 * under the table's lock after checking that the size has not changed from outside.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class CheckedListIterator extends BaseIterator implements Countable {

    final IndexedTable list;

    CheckedListIterator(IndexedTable list, ByteTable table) {
        super(table);
        this.list = list;
    }

    @Override
    public int size() {
        advance();
        return list.values[index];
    }

    @Override
    public void remove() {
        // the backing collection must not have changed size since this iterator last saw it
        if (expectedSize != table.size()) {
            throw new ConcurrentModificationException();
        }
        try {
            table.lock();
            list.removeAt(index);
        } finally {
            this.table.unlock(false);
        }
        // Counts the one removal just made, so the next size check still passes.
        expectedSize--;
    }

}
