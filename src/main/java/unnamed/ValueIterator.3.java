/*
 * Iterates a ValueCollection, using the position state it inherits. size reads the count stored at
 * the last visited slot, and remove deletes that slot only when the iteration is at the end of its
 * source.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class ValueIterator extends BaseIterator implements Countable
{
    final ValueCollection collection;

    ValueIterator(ValueCollection collection, ByteTable byteTable)
    {
        super(byteTable);
        this.collection = collection;
    }

    @Override
    public int size()
    {
        // prepare runs first so that lastIndex refers to a valid slot before the array is read.
        this.prepare();
        return this.collection.values[this.lastIndex];
    }

    @Override
    public void remove()
    {
        if (this.index != this.source.size())
        {
            throw new ConcurrentModificationException();
        }
        else
        {
            // The finally block resets the modified flag even if removeAt throws; index is
            // decremented only when the removal succeeds.
            try
            {
                this.source.clearState();
                this.collection.removeAt(this.lastIndex);
            }
            finally
            {
                this.source.setModified(false);
            }
            --this.index;
        }
    }
}
