/*
 * Walks a DoubleHashTable's values from the BaseIterator position: getScale advances, then reads
 * the value at the new index, and remove deletes that slot.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class ListItr5 extends BaseIterator implements DoubleValueProvider 
{
    final DoubleHashTable backingList;

    ListItr5(DoubleHashTable list, ByteTable table) 
    {
        super(table);
        this.backingList = list;
    }

    @Override
    public double getScale() 
    {
        advance();
        return backingList.values[index];
    }

    @Override
    public void remove() 
    {
        if (expectedSize != table.size())
            throw new ConcurrentModificationException();
       
        try
        {
        	table.lock();
            backingList.removeAt(index);
        } 
        finally
        {
            table.unlock(false);
        }
        // Keeps the recorded size in step with this one removal, so later calls still pass the
        // size check.
        expectedSize--;
    }
}
