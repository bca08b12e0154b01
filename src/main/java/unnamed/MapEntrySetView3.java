/*
 * Presents an ObjectMap's entries as a Set view backed by that map, so remove and clear change the
 * map itself. An entry counts as present only when its key is in the map and the stored value
 * equals its value. Iteration is handed to an EntryOwner6 built over this view, and adding is
 * refused.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class MapEntrySetView3
        extends AbstractSet {

    final ObjectMap map;

    MapEntrySetView3(ObjectMap map) {
        super();
        this.map = map;
    }

    @Override
    public int size() {
        return this.map.storage.size();
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public boolean contains(Object object) {
        if (object instanceof Map.Entry) {
            Object object2 = ((Map.Entry) object).getKey();
            Object object3 = ((Map.Entry) object).getValue();
            // containsKey is checked first, so get runs only for a present key; a matching key
            // with an unequal value gives false.
            return this.map.containsKey(object2) && this.map.get(object2).equals(object3);
        }
        return false;
    }

    @Override
    public Iterator iterator() {
        return new EntryOwner6(this);
    }

    public boolean addEntry(Map.Entry object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(Object object) {
        boolean bl = false;
        if (this.contains(object)) {
            Object object2 = ((Map.Entry) object).getKey();
            // The raw entry key is passed to the storage unchanged; the cast is valid because
            // contains accepted only a Map.Entry.
            this.map.storage.removeKey(object2);
            bl = true;
        }
        return bl;
    }

    @Override
    public boolean addAll(Collection object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean add(Object object) {
        // Every add goes through addEntry and so throws UnsupportedOperationException.
        return this.addEntry((Map.Entry) object);
    }
}
