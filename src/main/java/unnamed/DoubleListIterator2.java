/*
 * Walks a DoubleHashTable's values at positions from the base iterator; getScale advances then
 * reads, and remove deletes the current entry under the table's lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class DoubleListIterator2 extends BaseIterator implements DoubleValueProvider {
    final DoubleHashTable list;

    DoubleListIterator2(DoubleHashTable c, ByteTable c1) {
        super(c1);
        list = c;
    }

    @Override
    public double getScale() {
        advance();
        return list.values[index];
    }

    @Override
    public void remove() {
        // Throws if the table's size differs from what this iterator expects.
        if (expectedSize != table.size())
            throw new ConcurrentModificationException();
        try {
            table.lock();
            list.removeAt(index);
        } finally {
            table.unlock(false);
        }
        // Counts this removal so later size checks still match.
        expectedSize--;
    }
}
