package unnamed;

class DoubleByteIterator implements MeasurableValues {

    MeasurableValues iterator;
    final ByteSource3 source;

    DoubleByteIterator(ByteSource3 source) {
        this.source = source;
        // The delegate is taken once from the source's values here, and getWeight, getLevel,
        // refresh and hasNext all forward to it.
        this.iterator = this.source.values.iterator();
    }

    @Override
    public double getWeight() {
        return iterator.getWeight();
    }

    @Override
    public byte getLevel() {
        return iterator.getLevel();
    }

    @Override
    public void refresh() {
        iterator.refresh();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public byte setLevel(byte b) {
        // Changing the level is refused, so callers can read levels but never set them through
        // this wrapper.
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove() {
        // Removal is refused as well.
        throw new UnsupportedOperationException();
    }
}
