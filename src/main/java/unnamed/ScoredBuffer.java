package unnamed;

class ScoredBuffer<K extends Object> extends ElementIterator2<K> implements ValueHolder2<K>
{
    private final BackingCollection<K> backing;
    final BackingCollection rawValues;

    public ScoredBuffer(BackingCollection rawValues, BackingCollection<K> backing)
    {
        super(backing);
        this.rawValues = rawValues;
        this.backing = backing;
    }

    @Override
    public void refresh()
    {
        moveToNextIndex();
    }

    @Override
    public K getValue()
    {
        // Reads the keys of backing at the iterator's current position, not the
        // rawValues field passed in.
        return (K) this.backing.keys[index];
    }

    @Override
    public float getScale()
    {
        return this.backing.scales[index];
    }

    // Stores the new scale at the current position and returns the previous one.
    @Override
    public float setScale(float f)
    {
        // The old scale has to be read before the write, or it would be lost.
        float old = this.getScale();
        this.backing.scales[index] = f;
        return old;
    }
}
