/*
 * Cursor that reads and writes one entry of a ByteList's parallel short and byte arrays at the
 * inherited index. Removal is checked against the table's size and done under its lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class StoreCursor extends BaseIterator implements Cursor2
{

    /**
     * The base list goes to the superclass; element access goes through the list given here.
     */
    StoreCursor(ByteList list, ByteList base)
    {
        super(base);
        this.list = list;
    }

    @Override
    public void reset()
    {
        advance();
    }

    @Override
    public short nextShort()
    {
        return list.shortValues[index];
    }

    @Override
    public byte nextByte()
    {
        return list.byteValues[index];
    }

    @Override
    public byte putByte(byte b)
    {
        // The old byte is read before the write so it can be returned.
        byte previous = nextByte();
        list.byteValues[index] = b;
        return previous;
    }

    @Override
    public void remove()
    {
        // Fails fast if the table's size no longer matches what this cursor expects.
        if (expectedSize != table.size())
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
            // Runs in finally, so the lock is released even if removal throws.
            table.unlock(false);
        }
        // Decremented only after a successful removal, so later checks match the shrunk table.
        expectedSize--;
    }

    final ByteList list;
}
