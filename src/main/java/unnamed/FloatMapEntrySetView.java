/*
 * Presents a FloatMap's entries as a Set view backed by that map, so remove and clear change the
 * map itself. An entry counts as present only when its key is in the map and the stored value
 * equals its value. Iteration is handed to an EntryOwner4 built over this view, and adding is
 * refused.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class FloatMapEntrySetView extends AbstractSet {
    final FloatMap map;

    FloatMapEntrySetView(FloatMap floatMap) {
        super();
        this.map = floatMap;
    }

    @Override
    public int size() {
        // Size is read from the map's storage, which remove also updates.
        return this.map.storage.size();
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public boolean contains(Object object) {
        if (object instanceof Map.Entry) {
            Object object2 = ((Map.Entry)object).getKey();
            Object object3 = ((Map.Entry)object).getValue();
            // containsKey is checked first, so get runs only for a present key; with map
            // {1.0=2.0}, entry 1.0=2.0 matches but 1.0=3.0 does not.
            return this.map.containsKey(object2) && this.map.get(object2).equals(object3);
        }
        return false;
    }

    @Override
    public Iterator<Map.Entry<Float, Float>> iterator() {
        return new EntryOwner4(this);
    }

    public boolean addEntry(Map.Entry<Float, Float> entry) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(Object object) {
        boolean bl = false;
        if (this.contains(object)) {
            // contains is true only for a Map.Entry, so this cast holds.
            Float float_ = (Float)((Map.Entry)object).getKey();
            // The Float key is converted with toStorageKey before the storage removes it.
            this.map.storage.removeStoredKey(this.map.toStorageKey(float_));
            bl = true;
        }
        return bl;
    }

    @Override
    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean add(Object object) {
        // Every add goes through addEntry and so throws UnsupportedOperationException.
        return this.addEntry((Map.Entry<Float, Float>)object);
    }
}
