/*
 * Iterates a list while reading each entry's sizes from a separate backing list's width and height
 * arrays, indexed by the iterator's current position. Removal goes through the backing list under
 * the iterated table's lock, and then keeps the expected-size count in step.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class ListViewIterator extends BaseIterator implements Scalable2 {
    final BackingList4 backing;

    ListViewIterator(BackingList4 pBackingList, BackingList4 pList) {
        super(pList);
        backing = pBackingList;
    }

    @Override
    public void refresh() {
        advance();
    }

    @Override
    public double getWidth() {
        return backing.widths[this.index];
    }

    @Override
    public double getHeight() {
        return backing.heights[this.index];
    }

    @Override
    public double setWidth(double params) {
        double oldValue = getHeight();
        backing.heights[this.index] = params;
        return oldValue;
    }

    @Override
    public void remove() {
        // A size change made outside this iterator makes the counts differ, so removal is refused.
        if(this.expectedSize != this.table.size())
            throw new ConcurrentModificationException();
        try {
            this.table.lock();
            backing.removeAt(this.index);
        } finally {
            this.table.unlock(false);
        }
        // Expects the table one shorter, so the next check passes; an expected size of 5 becomes
        // 4.
        this.expectedSize--;
    }
}
