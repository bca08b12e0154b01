/*
 * Iterates a FloatHashTable's values by the index the base iterator advances, and removes the
 * current entry under the table's lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class SnapshotIterator4 extends BaseIterator implements FloatProvider
{
    final FloatHashTable list;


    SnapshotIterator4(FloatHashTable c, ByteTable c1)
    {
        super(c1);
        this.list = c;
    }


    @Override
    public float getFloatValue() {
        this.advance();
        return this.list.values[this.index];
    }


    @Override
    public void remove() {
        // Removal requires the table size to match the tracked size, which is decremented
        // afterwards so later removals still pass.
        if (this.expectedSize != this.table.size()) {
            throw new ConcurrentModificationException();
        } else {
            try {
                this.table.lock();
                this.list.removeAt(this.index);
            } finally {
                this.table.unlock(false);
            }

            --this.expectedSize;
        }
    }
}
