package unnamed;

import java.util.ConcurrentModificationException;

class ShortListIterator4 extends BaseIterator implements ShortProvider {
    final BackingList6 backingList;

    ShortListIterator4(BackingList6 backingList, ByteTable table) {
        super(table);
        this.backingList = backingList;
    }

    @Override
    public short getValue() {
        // moves the cursor on before reading the value under it
        advance();
        return backingList.values[this.cursor];
    }

    @Override
    public void remove() {
        // Fails fast if the list changed outside this iterator.
        if (expectedSize != list.size())
            throw new ConcurrentModificationException();
        try {
            list.beginModification();
            backingList.removeAt(this.cursor);
        } finally {
            // Unlocks even when the removal throws.
            list.setLocked(false);
        }
        // Matches this removal so the next size check still passes.
        --expectedSize;
    }
}
