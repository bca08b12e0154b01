/*
 * Presents a BackingMap2's entries as a Set view. Size, emptiness, clearing and removal go
 * straight to the backing map, and iteration is handed to MapEntryIterator6. Adding is refused, so
 * the view can only shrink the map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class MapEntrySetView extends AbstractSet {

    final BackingMap2 backingMap;

    MapEntrySetView(final BackingMap2 backingMap) {
        super();
        this.backingMap = backingMap;
    }

    @Override
    public int size() {
        return this.backingMap.map.size();
    }

    @Override
    public boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public boolean contains(final Object o) {
        if (o instanceof Map.Entry) {
            final Object key = ((Map.Entry) o).getKey();
            final Object value = ((Map.Entry) o).getValue();
            // An entry counts only when its key is present and the stored value equals the entry's
            // value, so a matching key with a different value gives false.
            return this.backingMap.containsKey(key) && this.backingMap.get(key).equals(value);
        }
        return false;
    }

    @Override
    public Iterator iterator() {
        return new MapEntryIterator6(this);
    }

    public boolean addEntry(final Map.Entry entry) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(final Object o) {
        if (this.contains(o)) {
            // The key is read as a Byte, and the value that the backing map's remove returns is
            // then passed to removeEntry on its inner map.
            final Byte key = (Byte) ((Map.Entry) o).getKey();
            this.backingMap.map.removeEntry(this.backingMap.remove(key));
            return true;
        }
        return false;
    }

    @Override
    public boolean addAll(final Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        this.backingMap.clear();
    }

    /**
     * Every add goes to addEntry, which always throws UnsupportedOperationException.
     */
    @Override
    public boolean add(final Object o) {
        return this.addEntry((Map.Entry) o);
    }
}
