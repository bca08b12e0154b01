/*
 * Forwards getKey, getValue, clear and hasNext unchanged to an iterator obtained from the
 * compressor. setValue and remove always throw, so entries cannot be changed through this wrapper.
 */
package unnamed;

class WrappedIterator2 implements ShortIntEntryCollection
{
    ShortIntEntryCollection source;
    final ShortIntView compressor;
    
    WrappedIterator2(ShortIntView oshortarraycompressor)
    {
        this.compressor = oshortarraycompressor;
        // The iterator is fetched once here, so later reassignment of the compressor's iterator
        // field does not change what this wrapper reads.
        this.source = this.compressor.iterator.iterator();
    }

    @Override
    public short getKey()
    {
        return this.source.getKey();
    }

    @Override
    public int getValue()
    {
        return this.source.getValue();
    }

    @Override
    public void clear()
    {
        this.source.clear();
    }

    @Override
    public boolean hasNext()
    {
        return this.source.hasNext();
    }

    /**
     * Not implemented
     */
    @Override
    public int setValue(int par1)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Not implemented
     */
    @Override
    public void remove()
    {
        throw new UnsupportedOperationException();
    }
}
