package unnamed;

import java.util.ConcurrentModificationException;

class ListItr6 extends BaseIterator implements CharProvider {
    final BackingList8 list;

    ListItr6(BackingList8 list, ByteTable table) {
        super(table);
        this.list = list;
    }

    @Override
    public char getSymbol() {
        checkForComodification();
        return list.items[cursor];
    }

    @Override
    public void remove() {
        if (expectedSize != table.size()) {
            throw new ConcurrentModificationException();
        }
        try {
            table.sync();
            list.removeAt(cursor);
        } finally {
            // Runs even when removal throws, so the table never stays locked.
            table.setLocked(false);
        }
        // Counts this iterator's own removal so it is not reported as concurrent.
        this.expectedSize--;
    }
}
