/*
 * Serves the chars of a hash table one per call, reading the slot the base iterator has reached,
 * and removes entries under the parent table's lock after a size check.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class CharListIterator extends BaseIterator implements CharProvider
{
    final CharHashTable list;

    CharListIterator(CharHashTable list, ByteTable parent)
    {
        super(parent);
        this.list = list;
    }

    @Override
    public char getSymbol()
    {
        advance();
        return list.values[index];
    }

    @Override
    public void remove()
    {
        if(expectedSize != table.size())
        {
            throw new ConcurrentModificationException();
        }
        try
        {
            table.lock();
            list.removeAt(index);
        }
        finally
        {
            table.unlock(false);
        }
        // Keeps the expected size matched to this removal so the next check still passes.
        expectedSize--;
    }
}
