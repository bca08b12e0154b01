/*
 * Presents a CharIntegerMap's Character-to-Integer entries as a Set view that reads and removes
 * through the shared map. contains requires the key to be present and its stored value to be
 * equal, remove translates the character to the storage key, and clear empties the whole map. add
 * and addAll both throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class MapEntrySet4 extends AbstractSet {

    final CharIntegerMap backingMap;
    /** The same map under the name the entries write through. */
    final CharIntegerMap counts;

    MapEntrySet4 ( CharIntegerMap map ) {
        this.backingMap = map;
        this.counts = map;
    }

    public int size() {
        return this.backingMap.storage.size();
    }

    public boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    public boolean contains( Object o ) {
        if (o instanceof Map.Entry) {
            Object key = ( (Map.Entry) o ).getKey();
            Object value = ( (Map.Entry) o ).getValue();
            // For example, the entry ('a', 3) fails when 'a' maps to 4.
            return this.backingMap.containsKey(key) && this.backingMap.get (key).equals(value);
        } else {
            return false;
        }
    }

    public Iterator<Map.Entry<Character, Integer>> iterator() {
        return new MapEntryIterator(this);
    }

    public boolean addEntry( Map.Entry<Character, Integer> entry ) {
        throw new UnsupportedOperationException();
    }

    public boolean remove( Object o ) {
        // contains guards the cast below, so a non-entry or a mismatched value returns false and
        // leaves the map unchanged.
        if (this.contains(o)) {
            Character key = (Character) ((Map.Entry) o).getKey();
            // the character is translated to the storage's own key before removal
            this.backingMap.storage.removeKey(this.backingMap.storageKey(key));
            return true;
        } else {
            return false;
        }
    }

    public boolean addAll( Collection collection ) {
        throw new UnsupportedOperationException();
    }

    public void clear() {
        // Clearing the view clears the backing map itself.
        this.backingMap.clear();
    }

    public boolean add( Object o ) {
        return this.addEntry((Map.Entry) o);
    }

}
