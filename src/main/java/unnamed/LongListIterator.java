/*
 * Walks a DoubleArrayList by position, reading the current key as a double and its value as a
 * long, and lets callers overwrite or remove the entry at that position.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class LongListIterator extends BaseIterator implements PrimitiveLongIterator {
    final DoubleArrayList values;

    LongListIterator(DoubleArrayList values, DoubleArrayList list) {
        super(list);
        this.values = values;
    }

    @Override
    public void skip() {
        advance();
    }

    @Override
    public double nextDouble() {
        return values.keys[super.index];
    }

    @Override
    public long nextLong() {
        return values.values[super.index];
    }

    @Override
    public long setLong(long v) {
        long old = nextLong();
        values.values[super.index] = v;
        return old;
    }

    @Override
    public void remove() {
        // Fails fast when the table's size no longer matches the count this iterator expects, and
        // the decrement after removal keeps the two equal.
        if (expectedSize != table.size()) {
            throw new ConcurrentModificationException();
        }
        try {
            table.lock();
            values.removeAt(super.index);
        } finally {
            table.unlock(false);
        }

        expectedSize--;
    }
}
