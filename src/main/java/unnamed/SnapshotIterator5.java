package unnamed;

import java.util.ConcurrentModificationException;

class SnapshotIterator5 extends BaseIterator implements ShortProvider {
    final EntryList6 list3;

    SnapshotIterator5(EntryList6 list, ByteTable table) {
        super(table);
        list3 = list;
    }

    @Override
    public short getValue() {
        checkState();
        return list3.elements[ResourceLocation3];
    }

    @Override
    public void remove() {
        if (position != store.size()) {
            throw new ConcurrentModificationException();
        } else {
            try {
                store.flush();
                list3.removeAt(ResourceLocation3);
            } finally {
                // The modified flag is cleared even when flush or removeAt throws.
                store.setModified(false);
            }

            position--;
        }
    }
}
