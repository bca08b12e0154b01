/*
 * Reads a DoubleHashTable's values through the position kept by the base iterator, and removes the
 * current entry under the table's lock after checking its expected size.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class ConcurrentDoubleIterator extends BaseIterator implements DoubleValueProvider
{
    final DoubleHashTable backingList;

    ConcurrentDoubleIterator(
            DoubleHashTable backingList,
            ByteTable byteTable
    )
    {
        super(byteTable);
        this.backingList = backingList;
    }

    @Override
    public double getScale()
    {
        // Moves to the next position first, so each call returns a new value.
        this.advance();
        return this.backingList.values[this.index];
    }

    @Override
    public void remove(
    )
    {
        // A size other than the recorded one means the table changed outside this iterator.
        if(this.expectedSize != this.table.size())
        {
            throw new ConcurrentModificationException();
        }
        try
        {
            this.table.lock();
            this.backingList.removeAt(this.index);
        }
        finally
        {
            this.table.unlock(false);
        }
        // Matches this one removal, so the next check still passes.
        --this.expectedSize;
    }
}
