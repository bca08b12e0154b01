/*
 * Cursor that reads and overwrites the DataList entry at the inherited index, and removes it while
 * holding the table lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class ListCursor3 extends BaseIterator implements Cursor6 {
    final DataList values;

    ListCursor3(DataList values, DataList list) {
        super(list);
        this.values = values;
    }

    @Override
    public void reset() {
        advance();
    }

    @Override
    public byte readByte() {
        return values.byteData[index];
    }

    @Override
    public int size() {
        return values.data[index];
    }

    @Override
    public int getAt(int size) {
        // The old value is read before the store, so replacing 5 with 9 returns 5.
        final int previous = size();
        values.data[index] = size;
        return previous;
    }

    @Override
    public void remove() {
        if (expectedSize != table.size()) throw new ConcurrentModificationException();

        // The finally block releases the lock even when removeAt throws.
        try {
            table.lock();
            values.removeAt(index);
        } finally {
            table.unlock(false);
        }
        expectedSize--;
    }


}
