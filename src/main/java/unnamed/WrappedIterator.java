package unnamed;

import java.util.ConcurrentModificationException;

class WrappedIterator extends BaseIterator implements ShortIntEntryCollection
{
    final EntryList5 entries;

    WrappedIterator(EntryList5 entries, EntryList5 source)
    {
        super(source);
        this.entries = entries;
    }

    @Override
    public void clear()
    {
        advance();
    }

    @Override
    public short getKey()
    {
        return entries.keys[index];
    }

    @Override
    public int getValue()
    {
        return entries.values[index];
    }

    // Stores the new value and returns the previous one.
    @Override
    public int setValue(int i)
    {
        int i1 = getValue();
        entries.values[index] = i;
        return i1;
    }

    @Override
    public void remove()
    {
        // Removal is allowed only while expectedSize equals the source size; any other value is reported
        // as a concurrent modification.
        if (expectedSize != table.size())
            throw new ConcurrentModificationException();

        try
        {
            table.lock();
            entries.removeAt(index);
        }
        finally
        {
            // Unlocking in finally releases the source even if removeEntry throws, and expectedSize is
            // then left unchanged.
            table.unlock(false);
        }
        expectedSize--;
    }
}
