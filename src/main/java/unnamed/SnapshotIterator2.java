package unnamed;

import java.util.ConcurrentModificationException;

class SnapshotIterator2 extends BaseIterator implements ByteReader {

    final EntryList entries;

    SnapshotIterator2(EntryList entries, ByteTable table) {
        super(table);
        this.entries = entries;
    }

    @Override
    public byte readByte() {
        advance();
        return entries.bytes[index];
    }

    @Override
    public void remove() {
        // Removal is refused whenever count differs from the table's current size, before anything
        // is locked.
        if (count != table.size())
            throw new ConcurrentModificationException();
        try {
            table.lock();
            entries.removeAt(index);
        } finally {
            table.setActive(false);
        }
        // Skipped when removeAt throws.
        --count;
    }
}
