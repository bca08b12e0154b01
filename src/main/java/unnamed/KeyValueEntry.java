/*
 * Represents a map entry keyed by a Double whose value starts as its tag; setValue changes that
 * value and also updates the map reached through the iterator's owner.
 */
package unnamed;

import java.util.Map;

class KeyValueEntry implements Map.Entry {

    final Object tag;

    final Double numericKey;

    final EntryIterator2 iterator;

    private Object value;

    KeyValueEntry(EntryIterator2 iterator, Object tag, Double numericKey) {
        this.iterator = iterator;
        this.tag = tag;
        this.numericKey = numericKey;
        this.value = tag;
    }

    @Override
    public Object setValue(Object value) {
        // The previous value returned comes from the backing map, not from this entry's own field.
        this.value = value;
        // Writes the new value through to the backing map
        return iterator.owner.map.put(numericKey, value);
    }

    @Override
    public boolean equals(Object o) {
        // Matches any Map.Entry with an equal key and an equal current value; the tag plays no
        // part.
        return o instanceof Map.Entry && ((Map.Entry) o).getKey().equals(numericKey) && ((Map.Entry) o).getValue().equals(value);
    }

    @Override
    public Object getKey() {
        return getNumericKey();
    }

    public Double getNumericKey() {
        return numericKey;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        return numericKey.hashCode() + value.hashCode();
    }
}
