/*
 * Reads bytes from the source's value array at the position the base iterator advances to, and
 * removes the current entry under the table lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class ByteSequenceIterator extends BaseIterator implements ByteReader
{
    final ByteHashTable source;

    ByteSequenceIterator(ByteHashTable source, ByteTable table)
    {
        super(table);
        this.source = source;
    }

    @Override
    public byte readByte()
    {
        advance();
        return source.values[index];
    }

    @Override
    public void remove()
    {
        if(expectedSize!=table.size()) throw new ConcurrentModificationException();

        try
        {
            table.lock();
            source.removeAt(index);
        }
        finally
        {
            table.unlock(false);
        }
        // Keeps the size check in later removals matching the table after this removal.
        --expectedSize;
    }
}
