package unnamed;

import java.util.ConcurrentModificationException;

class ConcurrentDoubleIterator extends BaseIterator implements DoubleValueProvider
{
    final BackingList4 backingList;

    ConcurrentDoubleIterator(
            BackingList4 backingList,
            ByteTable byteTable
    )
    {
        super(byteTable);
        this.backingList = backingList;
    }

    @Override
    public double getScale()
    {
        this.syncState();
        return this.backingList.values[this.lastIndex];
    }

    @Override
    public void remove(
    )
    {
        // Removal is allowed only while the cursor equals the source size; otherwise this throws.
        if(this.cursor != this.source.size())
        {
            throw new ConcurrentModificationException();
        }
        try
        {
            this.source.beginModification();
            this.backingList.removeAt(this.lastIndex);
        }
        finally
        {
            // In finally so the modification is ended even when removeAt throws.
            this.source.endModification(false);
        }
        // The cursor steps back only after removal succeeded.
        --this.cursor;
    }
}
