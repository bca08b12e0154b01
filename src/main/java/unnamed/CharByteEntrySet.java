/*
 * Exposes the entries of a CharByteMap as a set view that reads and removes through the map. Size
 * and removal work on its primitiveMap directly, while membership, emptiness and clearing go
 * through the wrapper. Iteration is handed to EntryIterator5, and adding entries is unsupported.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class CharByteEntrySet extends AbstractSet {

    /**
     * Owner of the primitiveMap that holds the actual entries; every query and removal here
     * reaches it.
     */
    final CharByteMap backingMap;
    /** The same map under the name the entries write through. */
    final CharByteMap map;

    CharByteEntrySet(CharByteMap backingMap) {
        this.backingMap = backingMap;
        this.map = backingMap;
    }

    public int size() {
        return backingMap.primitiveMap.size();
    }

    public boolean isEmpty() {
        return backingMap.isEmpty();
    }

    public boolean contains(Object o) {
        if (o instanceof Map.Entry) {
            Object key = ((Map.Entry) o).getKey();
            Object value = ((Map.Entry) o).getValue();
            // Both checks must hold, so an entry with a present key but a different value is
            // reported absent.
            return backingMap.containsKey(key) &&
                    backingMap.get(key).equals(value);
        } else {
            return false;
        }
    }

    public Iterator<Map.Entry<Character, Byte>> iterator() {
        return new EntryIterator5(this);
    }

    public boolean addEntry(Map.Entry<Character, Byte> entry) {
        throw new UnsupportedOperationException();
    }

    public boolean remove(Object o) {
        // Reusing contains means a matching key with a different value is left in place; the key
        // is unwrapped before deletion from primitiveMap.
        if (contains(o)) {
            Character key = (Character) (((Map.Entry) o).getKey());
            backingMap.primitiveMap.remove(backingMap.unwrapKey(key));
            return true;
        } else {
            return false;
        }
    }

    public boolean addAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    public void clear() {
        backingMap.clear();
    }

    /**
     * The argument is cast to Map.Entry and forwarded to addEntry, which throws
     * UnsupportedOperationException.
     */
    public boolean add(Object c) {
        return addEntry((Map.Entry) c);
    }
}
