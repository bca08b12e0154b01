/*
 * Iterates the char values of a CharHashTable by position and can remove the current entry under
 * the table's lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class ListItr6 extends BaseIterator implements CharProvider {
    final CharHashTable list;

    ListItr6(CharHashTable list, ByteTable table) {
        super(table);
        this.list = list;
    }

    @Override
    public char getSymbol() {
        advance();
        return list.values[index];
    }

    @Override
    public void remove() {
        // A table size that differs from the expected size means the table was changed outside
        // this iterator, so iteration fails fast.
        if (expectedSize != table.size()) {
            throw new ConcurrentModificationException();
        }
        try {
            table.lock();
            list.removeAt(index);
        } finally {
            table.unlock(false);
        }
        // Lowering the expected size to match this removal keeps the next check from failing.
        this.expectedSize--;
    }
}
