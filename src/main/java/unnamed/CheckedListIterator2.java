package unnamed;

import java.util.ConcurrentModificationException;

class CheckedListIterator2 extends BaseIterator implements SeedSource {

    final ItemList6 items;

    CheckedListIterator2(ItemList6 list, ByteTable table) {
        super(table);
        this.items = list;
    }

    @Override
    public long getSeed() {
        this.prepare();
        return this.items.values[this.cursor];
    }

    @Override
    public void remove() {
        // the backing collection must not have changed since this iterator last saw it
        if (this.expectedSize != this.backing.size()) {
            throw new ConcurrentModificationException();
        }
        // endChange runs in finally, so a failing removeAt still closes the change it opened.
        try {
            this.backing.beginChange();
            this.items.removeAt(this.cursor);
        } finally {
            this.backing.endChange(false);
        }
        // Matches the one-shorter backing size, so the next remove passes the check.
        this.expectedSize--;
    }
}
