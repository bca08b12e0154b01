/*
 * Walks an IndexedTable through the inherited iterator state: size() advances and returns the
 * current values entry, and remove() deletes that entry under the table lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

/**
 * An iterator over a CharCollection2.
 */
class IntVector4Iterator extends BaseIterator implements Countable
{
    final IndexedTable collection;

    IntVector4Iterator(IndexedTable c1, ByteTable cname)
    {
        super(cname);
        this.collection = c1;
    }

    @Override
    public int size()
    {
        advance();
        return collection.values[index];
    }

    @Override
    public void remove()
    {
        // Any size change not made through this iterator aborts the removal.
        if (expectedSize != table.size())
            throw new ConcurrentModificationException();
        try
        {
            table.lock();
            collection.removeAt(index);
        }
        finally
        {
            table.unlock(false);
        }
        expectedSize--;
    }
}
