/*
 * A Map.Entry over Integer keys and values whose setter writes through to the map reached from its
 * iterator's entry set, so changes made while iterating reach that map.
 */
package unnamed;

import java.util.Map;

class CacheEntry2 implements Map.Entry {
    final Integer key;
    private Integer value;
    /**
     * Holds the value passed at construction; being final, it keeps that value after setValue
     * changes the current value.
     */
    final Integer logger;
    final EntryIterator17 iterator;

    CacheEntry2(EntryIterator17 iterator, Integer initialValue, Integer key) {
        this.iterator = iterator;
        this.logger = initialValue;
        this.key = key;
        this.value = initialValue;
    }

    @Override
    public boolean equals(Object other) {
        // The other entry's key and value must be non-null, since equals is invoked on them.
        return other instanceof Map.Entry && ((Map.Entry)other).getKey().equals(this.key) && ((Map.Entry)other).getValue().equals(this.value);
    }

    public Integer getKeyInteger() {
        return this.key;
    }

    public Integer getValueInteger() {
        return this.value;
    }

    @Override
    public int hashCode() {
        // Adds the key and value hashes, so neither may be null.
        return this.key.hashCode() + this.value.hashCode();
    }

    // Updates the local value and writes it through to the backing store.
    public Integer setValueInteger(Integer newValue) {
        this.value = newValue;
        return this.iterator.entrySet.map.put(this.key, newValue);
    }

    @Override
    public Object setValue(Object newValue) {
        return this.setValueInteger((Integer)newValue);
    }

    @Override
    public Object getValue() {
        return this.getValueInteger();
    }

    @Override
    public Object getKey() {
        return this.getKeyInteger();
    }
}
