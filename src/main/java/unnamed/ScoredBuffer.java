package unnamed;

class ScoredBuffer<K extends Object> extends ElementIterator2<K> implements ValueHolder2<K>
{
    private final BackingCollection2<K> backing;
    final BackingCollection2 rawValues;

    public ScoredBuffer(BackingCollection2 rawValues, BackingCollection2<K> backing)
    {
        super(backing);
        this.rawValues = rawValues;
        this.backing = backing;
    }

    @Override
    public void refresh()
    {
        reset();
    }

    @Override
    public K getValue()
    {
        // Reads the array of backing at the iterator's current position ResourceLocation3, not the
        // rawValues field passed in.
        return (K) this.backing.rawValues[super.ResourceLocation3];
    }

    @Override
    public float getScale()
    {
        return this.backing.scales[super.ResourceLocation3];
    }

    // Stores the new scale at the current position and returns the previous one.
    @Override
    public float setScale(float f)
    {
        // The old scale has to be read before the write, or it would be lost.
        float old = this.getScale();
        this.backing.scales[super.ResourceLocation3] = f;
        return old;
    }
}
