/*
 * Wraps one slot of a BackingMap4 as a Map.Entry, holding the key, the value and the slot index
 * captured when it is created. setValue writes through to map.values at that index, but only while
 * the slot still holds the captured value by reference. Equality compares both key and value
 * through the map's valuesEqual, while hashCode XORs the plain hash codes.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

final class ArrayMapEntry implements Map.Entry {

    /**
     * Slot in map.values that this entry mirrors; it is not bounds-checked here.
     */
    private final int index;

    final BackingMap4 map;

    private Object key;

    private Object value;

    ArrayMapEntry(final BackingMap4 map, final Object key, final Object value, final int index) {
        this.map = map;
        this.key = key;
        this.value = value;
        this.index = index;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object setValue(final Object newValue) {
        // The backing slot must still hold this entry's value, otherwise the map was changed underneath it.
        if (this.map.values[this.index] != this.value) throw new ConcurrentModificationException();
        final Object oldValue = this.value;
        this.map.values[this.index] = newValue;
        // Keeping the cached value in step lets the reference check pass on the next setValue.
        this.value = newValue;
        return oldValue;
    }

    @Override
    public boolean equals(final Object o) {
        if (o instanceof Map.Entry) {
            final Map.Entry self = this;
            final Map.Entry other = (Map.Entry) o;
            // Accepts any Map.Entry implementation, since only its getKey and getValue are read.
            return this.map.valuesEqual(self.getKey(), other.getKey()) && this.map.valuesEqual(self.getValue(), other.getValue());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A null side counts as 0, so key hash 5 with a null value gives 5.
        return (this.getKey() == null ? 0 : this.getKey().hashCode()) ^ (this.getValue() == null ? 0 : this.getValue().hashCode());
    }

    @Override
    public String toString() {
        return this.key + StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC") + this.value;
    }
}
