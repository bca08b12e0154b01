package unnamed;

import java.util.ConcurrentModificationException;

class ListItr5 extends BaseIterator implements DoubleValueProvider 
{
    final BackingList9 backingList;

    ListItr5(BackingList9 list, ByteTable table) 
    {
        super(table);
        this.backingList = list;
    }

    @Override
    public double getScale() 
    {
        checkForComodification();
        return backingList.values[index];
    }

    @Override
    public void remove() 
    {
        // Removal is allowed only when cursor equals the table size.
        if (cursor != table.size())
            throw new ConcurrentModificationException();
       
        try
        {
        	table.beginModification();
            backingList.removeAt(index);
        } 
        finally
        {
            // Cleared in finally so a failing removeAt never leaves the table flagged as
            // modifying.
            table.setModifying(false);
        }
        cursor--;
    }
}
