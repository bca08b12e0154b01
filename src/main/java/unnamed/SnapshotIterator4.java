package unnamed;

import java.util.ConcurrentModificationException;

class SnapshotIterator4 extends BaseIterator implements FloatProvider
{
    final ItemList list;


    SnapshotIterator4(ItemList c, ByteTable c1)
    {
        super(c1);
        this.list = c;
    }


    @Override
    public float getFloatValue() {
        this.validate();
        return this.list.values[this.index];
    }


    @Override
    public void remove() {
        // Removal proceeds only when cursor equals the table size.
        if (this.cursor != this.table.size()) {
            throw new ConcurrentModificationException();
        } else {
            try {
                this.table.beginModification();
                this.list.removeAt(this.index);
            } finally {
                this.table.sync(false);
            }

            // A throw skips this, so the cursor drops only after a removal succeeds.
            --this.cursor;
        }
    }
}
