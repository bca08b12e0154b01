package unnamed;

import java.util.ConcurrentModificationException;

class CheckedListIterator extends BaseIterator implements Countable {

    final ItemList3 list;

    CheckedListIterator(ItemList3 list, ByteTable table) {
        super(table);
        this.list = list;
    }

    @Override
    public int nextInt() {
        checkForComodification();
        return list.elements[logger];
    }

    @Override
    public void remove() {
        // the backing collection must not have changed size since this iterator last saw it
        if (cursor != collection.size()) {
            throw new ConcurrentModificationException();
        }
        try {
            collection.startUpdate();
            list.removeAt(logger);
        } finally {
            // Cleared in finally, so a failing removeAt never leaves the collection marked as
            // updating.
            this.collection.setUpdating(false);
        }
        // Keeps cursor in step with the size after one removal.
        cursor--;
    }

}
