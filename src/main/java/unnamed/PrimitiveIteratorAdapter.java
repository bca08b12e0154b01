package unnamed;

// Delegates to a {@link WeightedRange} taken from the source; skipping and removal are not supported.
class PrimitiveIteratorAdapter implements WeightedRange {
    WeightedRange range;
    final WeightSource source;

    PrimitiveIteratorAdapter(WeightSource source) {
        this.source = source;

        // The range is taken once, at construction; refresh() moves this same range on rather than
        // drawing a new one.
        this.range = source.nested.firstRange();
    }

    @Override
    public float getWeight() {
        return this.range.getWeight();
    }

    @Override
    public long getValue() {
        return this.range.getValue();
    }

    @Override
    public void refresh() {
        this.range.refresh();
    }

    @Override
    public boolean hasNext() {
        return this.range.hasNext();
    }

    /**
     * Always throws, so skipping is refused here even if the wrapped range supports it.
     */
    @Override
    public long shiftBy(long l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

}
