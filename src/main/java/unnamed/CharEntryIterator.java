/*
 * Walks an int-to-char table behind an IntCharEntrySet and yields each key and value pair as an
 * IntCharEntry. It takes a cursor from the backing map, and hasNext and remove forward to that
 * cursor. next advances the cursor without checking hasNext first.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

class CharEntryIterator implements Iterator {

    private final IntCharTable.Cursor iterator;
    final IntCharEntrySet entrySet;

    CharEntryIterator(IntCharEntrySet entrySet) {
        this.entrySet = entrySet;

        this.iterator = this.entrySet.backing.map.iterator();
    }

    public Map.Entry<Integer, Character> nextEntry() {
        iterator.advance();

        // the map's "no entry" key and value are reported as null
        final int i = iterator.key();
        final Integer first = i == entrySet.backing.map.getNoEntryKey() ? null : entrySet.backing.map.wrapKey(i);

        final char c = iterator.value();

        final Character second = c == entrySet.backing.map.getNoEntryValue() ? null : entrySet.backing.map.wrapValue(c);
        // The entry is built with the value before the key, and it also keeps a reference to this
        // iterator.
        return new IntCharEntry(this, second, first);
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public void remove() {
        iterator.remove();
    }

    @Override
    public Object next() {
        return nextEntry();
    }
}
