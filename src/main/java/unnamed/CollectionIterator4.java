package unnamed;

import java.util.ConcurrentModificationException;

class CollectionIterator4 extends BaseIterator implements FloatProvider {
    final BackingList5 backingList;

    CollectionIterator4(BackingList5 backingList, ByteTable table) {
        super(table);
        this.backingList = backingList;
    }

    @Override
    public float getFloatValue() {
        checkForUpdate();
        return backingList.values[lastReturnedIndex];
    }

    @Override
    public void remove() {
        if (cursor != list.size()) {
            throw new ConcurrentModificationException();
        }

        try {
            list.advance();
            backingList.removeAt(lastReturnedIndex);
        } finally {
            // Runs even if advance or removeAt throws, so the lock is always cleared; in that case
            // cursor is left unchanged.
            list.setLocked(false);
        }
        cursor--;
    }
}
