package unnamed;

import java.util.ConcurrentModificationException;

class ListCursor3 extends BaseIterator implements Cursor6 {
    final DataList values;

    ListCursor3(DataList values, DataList list) {
        super(list);
        this.values = values;
    }

    @Override
    public void rewind() {
        restart();
    }

    @Override
    public byte readByte() {
        return values.byteData[cursor];
    }

    @Override
    public int getSize() {
        return values.data[cursor];
    }

    /**
     * Overwrites the entry at the cursor and returns the value it replaced.
     */
    @Override
    public int setSize(int size) {
        final int previous = getSize();
        values.data[cursor] = size;
        return previous;
    }

    /**
     * Fails fast if the list size changed since the last sync. The finally block clears the
     * modifying flag even when removeAt throws. expectedSize drops only after a successful
     * removal, so the next check matches the shrunk list.
     */
    @Override
    public void remove() {
        if (expectedSize != list.size()) throw new ConcurrentModificationException();

        try {
            list.beginRemove();
            values.removeAt(cursor);
        } finally {
            list.setModifying(false);
        }
        expectedSize--;
    }


}
