/*
 * Iterates the values array of a short-valued hash table, reading at the cursor and removing
 * through the table while holding its lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class ShortListIterator4 extends BaseIterator implements ShortProvider {
    final ShortHashTable backingList;

    ShortListIterator4(ShortHashTable backingList, ByteTable table) {
        super(table);
        this.backingList = backingList;
    }

    @Override
    public short getValue() {
        // moves the cursor on before reading the value under it
        advance();
        return backingList.values[this.index];
    }

    @Override
    public void remove() {
        if (expectedSize != table.size())
            throw new ConcurrentModificationException();
        try {
            table.lock();
            backingList.removeAt(this.index);
        } finally {
            table.unlock(false);
        }
        // Keeps the size snapshot in step with the removal just made, so the next remove call does
        // not throw.
        --expectedSize;
    }
}
