/*
 * Walks a CharHashTable's char values via BaseIterator and removes the current entry under the
 * table's lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class CharListIterator2 extends BaseIterator implements CharProvider {

    final CharHashTable collection;

    CharListIterator2(CharHashTable c, ByteTable all) {
        super(all);
        collection = c;
    }

    @Override
    public char getSymbol() {
        advance();
        return collection.values[index];
    }

    @Override
    public void remove() {
        if (expectedSize != table.size())
            throw new ConcurrentModificationException();

        try {
            table.lock();
            collection.removeAt(index);
        } finally {
            table.unlock(false);
        }
        // Keeps expectedSize matching table.size(), so a later remove still passes the check
        // above.
        expectedSize--;
    }
}
