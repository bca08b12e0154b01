package unnamed;

import java.util.Iterator;
import java.util.Map;

class EntryIterator implements Iterator {

    private final ValueAccessor iterator;
    final EntrySetView table;

    /* package */
    EntryIterator(EntrySetView table) {
        this.table = table;
        // The iterator is taken once, at construction.
        iterator = table.backingMap.entries.iterator();
    }

    /**
     * Advances the underlying iterator and wraps its current value together with
     * the character looked up for the current key; the sentinel key maps to null.
     * */
    public Map.Entry nextEntry() {
        // Advance first, so currentChar and currentValue read the position just moved to rather
        // than the previous one.
        iterator.advance();
        char key = iterator.currentChar();
        Character character = key == table.backingMap.entries.sentinel() ? null : table.backingMap.entries.value(key);
        Object value = iterator.currentValue();
        // Each call builds a new TableEntry that keeps a reference to this iterator.
        return new TableEntry(this, value, character);
    }

    /**
     * These methods delegate to the underlying iterator.
     * */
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
        return this.nextEntry();
    }
}
