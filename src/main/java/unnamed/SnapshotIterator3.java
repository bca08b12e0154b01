/*
 * Walks the short values of a ShortHashTable by BaseIterator's index. getValue advances before it
 * reads the slot. remove deletes the current slot under the ByteTable lock after checking the
 * size.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class SnapshotIterator3
    extends BaseIterator
    implements ShortProvider
{
    final ShortHashTable formatter;

    SnapshotIterator3(ShortHashTable convert, ByteTable table)
    {
        super(table);
        formatter = convert;
    }

    @Override
    public short getValue()
    {
        advance();
        return formatter.values[index];
    }

    @Override
    public void remove()
    {
        if (expectedSize != table.size())
            throw new ConcurrentModificationException();
        try
        {
            table.lock();
            formatter.removeAt(index);
        }
        finally
        {
            table.unlock(false);
        }
        // Keeps the expected size in step with this removal, so later size checks still pass.
        expectedSize -= 1;
    }
}
