package unnamed;

import java.util.ConcurrentModificationException;

class StoreCursor extends BaseIterator implements Cursor2
{

    StoreCursor(ByteList list, ByteList base)
    {
        super(base);
        this.list = list;
    }

    @Override
    public void reset()
    {
        resetState();
    }

    @Override
    public short nextShort()
    {
        return list.shortValues[index];
    }

    @Override
    public byte getByte()
    {
        return list.byteValues[index];
    }

    @Override
    public byte replaceByte(byte b)
    {
        byte previous = getByte();
        list.byteValues[index] = b;
        return previous;
    }

    @Override
    public void remove()
    {
        // Removal fails if the size changed since this cursor last matched it.
        if (expectedSize != logger.size())
        {
            throw new ConcurrentModificationException();
        }
        try
        {
            logger.beginUpdate();
            list.removeAt(index);
        }
        finally
        {
            // Done in finally so a failing removeAt never leaves updating set.
            logger.setUpdating(false);
        }
        // Reached only after a successful removal, keeping the expected size in step.
        expectedSize--;
    }

    final ByteList list;
}
