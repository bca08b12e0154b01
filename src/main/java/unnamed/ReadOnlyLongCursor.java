/*
 * Wraps the cursor of a LongSequence's backing store, passing hasNext, nextLong, nextDouble and
 * skip straight through while rejecting setLong and remove.
 */
package unnamed;

// Forwards reads to the source's own cursor; skipping and removal are not supported.
class ReadOnlyLongCursor implements PrimitiveLongIterator {
    PrimitiveLongIterator iterator;
    final LongSequence source;

    ReadOnlyLongCursor(final LongSequence sequence) {
        this.source = sequence;
        // One cursor is taken from the backing store here, and every read below goes to it.
        this.iterator = this.source.backing.cursor();
    }

    @Override
    public double nextDouble() {
        return this.iterator.nextDouble();
    }

    @Override
    public long nextLong() {
        return this.iterator.nextLong();
    }

    @Override
    public void skip() {
        this.iterator.skip();
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public long setLong(final long l) {
        // Writes through this cursor always throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
