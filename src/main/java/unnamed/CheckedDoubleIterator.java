/*
 * Reads each double value at the base iterator's position and removes entries under the table
 * lock, failing fast when the table's size has changed.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class CheckedDoubleIterator extends BaseIterator implements DoubleValueProvider {
    final DoubleHashTable entries;

    CheckedDoubleIterator(DoubleHashTable entries, ByteTable byteTable) {
        super(byteTable);
        this.entries = entries;
    }

    @Override
    public double getScale() {
        advance();
        return entries.values[index];
    }

    @Override
    public void remove() {
        // the owner must not have changed size since this iterator last saw it
        if (expectedSize != table.size()) {
            throw new ConcurrentModificationException();
        }
        try {
            table.lock();
            entries.removeAt(index);
        } finally {
            table.unlock(false);
        }
        // Tracks the table's reduced size so the next remove still passes its check.
        --expectedSize;
    }
}
