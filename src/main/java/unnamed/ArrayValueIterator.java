package unnamed;

import java.util.ConcurrentModificationException;

class ArrayValueIterator extends BaseIterator implements RandomSource {

    final BackingLongList backing;

    ArrayValueIterator(BackingLongList c, BackingLongList c1) {
        super(c1);
        this.backing = c;
    }

    @Override
    public void reset() {
        resetPosition();
    }

    @Override
    public char nextChar() {
        return backing.chars[lastIndex];
    }

    @Override
    public long nextLong() {
        return backing.data[lastIndex];
    }

    // Replaces the value at the current position and returns the previous one.
    @Override
    public long nextBoundedLong(long value) {
        long v = nextLong();
        backing.data[lastIndex] = value;
        return v;
    }

    @Override
    public void remove() {
        // Only removes when index equals the owner's size; any other position is treated as
        // concurrent modification.
        if (index != owner.size()) throw new ConcurrentModificationException();

        try {
            owner.trimToSize();
            backing.removeAt(lastIndex);
        } finally {
            // Runs even if trimming or removal throws; index is then left unchanged.
            owner.updateCount(false);
        }
        index--;
    }
}
