package unnamed;

import java.util.ConcurrentModificationException;

class CharIterator6 extends BaseIterator implements CharProvider
{
    final CharList list;
    CharIterator6(CharList paramCharList, ByteTable paramByteTable)
    {
        super(paramByteTable);
        this.list = paramCharList;
    }

    @Override
    public char getSymbol()
    {
        checkState();
        return list.symbols[lastIndex];
    }

    @Override
    public void remove()
    {
        // A size mismatch means the table changed outside this iterator, so removal is refused.
        if (expectedSize != table.size()) throw new ConcurrentModificationException();
        try
        {
            table.beginRemove();
            list.removeAt(lastIndex);
        }
        finally
        {
            // Runs even when removeAt throws, so a begun removal is always closed.
            table.endRemove(false);
        }
        // Skipped when removal throws; it tracks the one removal made here.
        expectedSize -= 1;
    }
}
