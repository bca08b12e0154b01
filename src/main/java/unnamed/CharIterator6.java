/*
 * Iterates the char values of a CharHashTable by reading list.values at the index set by the
 * inherited advance(); removal locks the shared ByteTable and checks its size against
 * expectedSize.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class CharIterator6 extends BaseIterator implements CharProvider
{
    final CharHashTable list;
    CharIterator6(CharHashTable paramCharList, ByteTable paramByteTable)
    {
        super(paramByteTable);
        this.list = paramCharList;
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
        if (expectedSize != table.size()) throw new ConcurrentModificationException();
        try
        {
            table.lock();
            list.removeAt(index);
        }
        finally
        {
            table.unlock(false);
        }
        // Tracks the one-entry-smaller table so later removals don't see a size mismatch.
        expectedSize -= 1;
    }
}
