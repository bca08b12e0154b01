/*
 * Iterates a CharList2, reading the long and char at the current index, overwriting chars in place
 * and removing entries under the table lock while tracking the expected size.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class CharListCursor extends BaseIterator implements CharSource3
{
    final CharList2 list;

    CharListCursor(CharList2 list, CharList2 source)
    {
        super(source);
        this.list = list;
    }

    @Override
    public void refresh()
    {
        advance();
    }

    @Override
    public long readLong()
    {
        return list.values[index];
    }

    @Override
    public char readChar()
    {
        return list.elements[index];
    }

    @Override
    public char peekChar(char c)
    {
        // Returns the char that was at index before c replaces it.
        char c1 = readChar();
        list.elements[index] = c;

        return c1;
    }

    @Override
    public void remove()
    {
        // Fails if the table size changed since this cursor last recorded it.
        if (expectedSize != table.size()) throw new ConcurrentModificationException();
        try
        {
            table.lock();
            list.removeAt(index);
        }
        finally
        {
            // Runs in finally so the lock is released even when removeAt throws.
            table.unlock(false);
        }

        // Counts this cursor's own removal so the next size check still matches.
        --expectedSize;
    }
}
