package unnamed;

import java.util.ConcurrentModificationException;

class SnapshotIterator3
    extends BaseIterator
    implements ShortProvider
{
    final Formatter2 formatter;

    SnapshotIterator3(Formatter2 convert, ByteTable table)
    {
        super(table);
        formatter = convert;
    }

    @Override
    public short getValue()
    {
        ensureCurrent();
        return formatter.values[index];
    }

    @Override
    public void remove()
    {
        // Removal is allowed only while cursor equals the table's size; any other value throws.
        if (cursor != table.size())
            throw new ConcurrentModificationException();
        try
        {
            table.removeEntry();
            formatter.removeAt(index);
        }
        finally
        {
            // The flag is cleared even when removal throws.
            table.setFlag(false);
        }
        cursor -= 1;
    }
}
