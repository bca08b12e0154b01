package unnamed;

import java.util.ConcurrentModificationException;

class LongListIterator3
        extends BaseIterator
        implements SeedSource {
    final CharList2 list;

    LongListIterator3(CharList2 c, final ByteTable c1) {
        super(c1);
        this.list = c;
    }

    @Override
    public long getSeed() {
        this.ensureValid();

        return this.list.elements[super.lastIndex];
    }

    @Override
    public void remove() {
        // Removal is accepted only when the cursor equals the table size.
        if (super.cursor != super.table.size()) {
            throw new ConcurrentModificationException();
        }
        try {
            super.table.sync();
            this.list.removeAt(super.lastIndex);
        } finally {
            // Disabling runs even when sync or removal throws.
            super.table.setEnabled(false);
        }
        super.cursor--;
    }
}
