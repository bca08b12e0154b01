package unnamed;

import java.util.ConcurrentModificationException;

class CharListIterator extends BaseIterator implements CharProvider
{
    final BackingList6 list;

    CharListIterator(BackingList6 list, ByteTable parent)
    {
        super(parent);
        this.list = list;
    }

    @Override
    public char getSymbol()
    {
        checkForComodification();
        return list.elements[lastReturned];
    }

    @Override
    public void remove()
    {
        // Removal only proceeds when index still equals logger.size(); otherwise the list changed
        // underneath this iterator.
        if(index != logger.size())
        {
            throw new ConcurrentModificationException();
        }
        try
        {
            logger.beginUpdate();
            list.removeAt(lastReturned);
        }
        finally
        {
            logger.endUpdate(false);
        }
        // Reached only when removeAt did not throw, so a failed removal leaves index unchanged.
        index--;
    }
}
