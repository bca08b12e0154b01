/*
 * Reads and overwrites a backing list's chars and longs at the inherited current index, and
 * removes entries while holding the table's lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class ArrayValueIterator extends BaseIterator implements RandomSource {

    final BackingLongList backing;

    /**
     * The first list is the one read and written; the second goes to the superclass.
     */
    ArrayValueIterator(BackingLongList c, BackingLongList c1) {
        super(c1);
        this.backing = c;
    }

    @Override
    public void refresh() {
        advance();
    }

    @Override
    public char nextChar() {
        return backing.chars[index];
    }

    @Override
    public long nextLong() {
        return backing.data[index];
    }

    // Replaces the value at the current position and returns the previous one.
    @Override
    public long nextBoundedLong(long value) {
        long v = nextLong();
        backing.data[index] = value;
        return v;
    }

    @Override
    public void remove() {
        // Removal fails fast when the table size no longer matches the expected count; the
        // decrement below keeps the two in step.
        if (expectedSize != table.size()) throw new ConcurrentModificationException();

        try {
            table.lock();
            backing.removeAt(index);
        } finally {
            table.unlock(false);
        }
        expectedSize--;
    }
}
