/*
 * Reads float values out of a FloatHashTable, using position state from BaseIterator, and removes
 * entries under the table's lock after checking the table size against the expected count.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class FloatListIterator extends BaseIterator implements FloatProvider
{
    final FloatHashTable items;
    
    FloatListIterator(FloatHashTable items, ByteTable table)
    {
        super(table);
        this.items = items;
    }
    
    @Override
    public float getFloatValue()
    {
        // The position moves before the read, so each call returns the slot that advance has just
        // selected.
        this.advance();
        return this.items.values[this.index];
    }
    
    @Override
    public void remove()
    {
        if(this.expectedSize != this.table.size()) throw new ConcurrentModificationException();

        try{
            table.lock();
            items.removeAt(this.index);
        }finally{
            table.unlock(false);
        }
        
        // This keeps the expected count in step with this iterator's own removal, so the next size
        // check does not throw.
        this.expectedSize--;
    }
}
