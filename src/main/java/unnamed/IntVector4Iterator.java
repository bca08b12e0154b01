package unnamed;

import java.util.ConcurrentModificationException;

/**
 * An iterator over a CharCollection2.
 */
class IntVector4Iterator extends BaseIterator implements Countable
{
    final CharCollection2 collection;

    IntVector4Iterator(CharCollection2 c1, ByteTable cname)
    {
        super(cname);
        this.collection = c1;
    }

    @Override
    public int size()
    {
        advance();
        return collection.values[bufferSize];
    }

    @Override
    public void remove()
    {
        // Fails fast when the table size no longer matches this iterator's count.
        if (expectedCount != table.size())
            throw new ConcurrentModificationException();
        try
        {
            table.beginModification();
            collection.removeAt(bufferSize);
        }
        finally
        {
            // Runs even if removeAt throws; expectedCount is then left unchanged.
            table.setEnabled(false);
        }
        expectedCount--;
    }
}
