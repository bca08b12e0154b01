/*
 * Cursor that reads and writes the sizes and ratios arrays of a Collection2 at the base iterator's
 * current index, and removes entries under the table's lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class ListCursor2 extends BaseIterator implements Sizeable
{
    final Collection2 collection;
    
    ListCursor2(final Collection2 collection, final Collection2 logger) {
        super(logger);
        this.collection = collection;
    }
    
    @Override
    public void refresh() {
        this.advance();
    }
    
    @Override
    public int getSize() {
        return this.collection.sizes[index];
    }
    
    @Override
    public double getRatio() {
        return this.collection.ratios[index];
    }
    
    @Override
    public double setRatio(final double d) {
        // The old ratio is read before the overwrite so it can be returned.
        final double n = this.getRatio();
        this.collection.ratios[index] = d;
        return n;
    }
    
    @Override
    public void remove() {
        // Fails fast when the table size differs from the count this cursor expects.
        if (this.expectedSize != this.table.size()) {
            throw new ConcurrentModificationException();
        }
        try {
            this.table.lock();
            this.collection.removeAt(index);
        }
        finally {
            // In finally so the lock is released even if removeAt throws.
            this.table.unlock(false);
        }
        // Keeps the expected count in step with the smaller table, so the next check passes.
        --this.expectedSize;
    }
}
