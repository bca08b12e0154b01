package unnamed;

import java.util.ConcurrentModificationException;

class ByteSequenceIterator extends BaseIterator implements ByteReader
{
    final ByteSource source;

    ByteSequenceIterator(ByteSource source, ByteTable table)
    {
        super(table);
        this.source = source;
    }

    @Override
    public byte readByte()
    {
        advance();
        // Advances before reading, so the first call returns the element at the first cursor
        // position.
        return source.bytes[cursor];
    }

    @Override
    public void remove()
    {
        if(expectedSize!=table.size()) throw new ConcurrentModificationException();

        try
        {
            table.beginRemove();
            source.removeAt(cursor);
        }
        finally
        {
            // Cleared even when removeAt throws.
            table.setModified(false);
        }
        // Reached only after a successful removal, so later size checks count this iterator's own
        // removal.
        --expectedSize;
    }
}
