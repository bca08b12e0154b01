/*
 * Walks the backing store of a ShortCharEntryView as a raw iterator of Short-to-Character entries.
 * Each next call refreshes the CharCodec, reads one code length and one symbol, and maps them
 * through the view's codec into a ShortCharEntry. hasNext and remove pass straight through to the
 * CharCodec.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

class ShortCharEntryIterator implements Iterator
{
    private final CharCodec iterator;
    final ShortCharEntryView source;

    ShortCharEntryIterator(ShortCharEntryView view)
    {
        source = view;
        iterator = source.codec.backing.charIterator();
    }

    public Map.Entry<Short, Character> nextEntry()
    {
        // Both reads below come after this refresh, so each entry is built from a single state of
        // the CharCodec.
        iterator.refresh();

        // Sentinel values stand for "no entry" and are exposed as null.
        short readShort = iterator.getCodeLength();
        Short key = readShort == source.codec.backing.getShortEndSentinel() ? null : source.codec.getShortEntry(readShort);

        char readChar = iterator.getSymbol();
        Character value = readChar == source.codec.backing.getCharEndSentinel() ? null : source.codec.getCharEntry(readChar);

        // The entry keeps a reference to this iterator as well as its key and value.
        return new ShortCharEntry(this, value, key);
    }

    @Override
    public boolean hasNext()
    {
        return iterator.hasNext();
    }

    @Override
    public void remove()
    {
        iterator.remove();
    }

    @Override
    public Object next()
    {
        // The class implements the raw Iterator type, so next returns Object.
        return nextEntry();
    }
}
