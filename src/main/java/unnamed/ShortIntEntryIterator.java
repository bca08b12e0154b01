/*
 * Walks a short-to-int map's entries through its backing map's iterator, boxing each key and value
 * into a new entry object; hasNext and remove go straight to that iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

class ShortIntEntryIterator implements Iterator {

    private final ShortIntEntryCollection  delegate;
    final         EntrySetView3            map;

    ShortIntEntryIterator(EntrySetView3 map) {
        this.map = map;
        delegate = map.map.backingMap.iterator();
    }

    public Map.Entry<Short, Integer> nextEntry() {
        delegate.clear();
        short k = delegate.getKey();
        // the map's no-entry markers become null
        Short uk = (k == map.map.backingMap.getNoEntryKey() ? null : map.map.wrapKey(k));
        int v = delegate.getValue();
        // A value equal to the backing map's no-entry value is reported as null, so it cannot be
        // told apart from a missing one.
        Integer uv = (v == map.map.backingMap.getNoEntryValue() ? null : map.map.wrapValue(v));
        // The constructor takes the value before the key, the reverse of the read order above.
        return new ShortIntegerEntry(this, uv, uk);
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public void remove() {
        delegate.remove();
    }

    @Override
    public Object next() {
        return nextEntry();
    }
}
