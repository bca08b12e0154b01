/*
 * Walks a byte table and reads or removes the matching double values kept in a separate hash
 * table, checking the table's size against the expected size before each removal.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class OwnedListIterator extends BaseIterator implements DoubleValueProvider
{
    final DoubleHashTable store;

    OwnedListIterator(DoubleHashTable store, ByteTable table)
    {
        super(table);
        this.store = store;
    }

    @Override
    public double getScale()
    {
        advance();
        return store.values[index];
    }

    @Override
    public void remove()
    {
        if(expectedSize != table.size())
            throw new ConcurrentModificationException();
        try
        {
            // The removal runs under the table's lock, and the finally block releases it even if
            // removeAt throws.
            table.lock();
            store.removeAt(index);
        }
        finally
        {
            table.unlock(false);
        }
        // keep the expected size in step with the removal
        expectedSize--;
    }

}
