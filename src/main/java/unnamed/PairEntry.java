/*
 * Map entry pairing a Character key with a Byte value, produced by an EntryIterator5; setting the
 * value updates this entry and also the map held by the iterator's owner.
 */
package unnamed;

import java.util.Map;

class PairEntry implements Map.Entry {
    final Byte initialValue;
    final Character key;
    final EntryIterator5 iterator;
    /**
     * Starts equal to initialValue; only setByteValue changes it, so initialValue keeps the first
     * value.
     */
    private Byte value;

    PairEntry(EntryIterator5 iterator, Byte initialValue, Character key) {
        this.iterator = iterator;
        this.initialValue = initialValue;
        this.key = key;
        this.value = this.initialValue;
    }

    public boolean equals(Object o) {
        // Compares against the current value, not initialValue, so equality can change after a
        // set.
        return o instanceof Map.Entry && ((Map.Entry)o).getKey().equals(this.key) && ((Map.Entry)o).getValue().equals(this.value);
    }

    public Character getCharKey() {
        return this.key;
    }

    public Byte getByteValue() {
        return this.value;
    }

    public int hashCode() {
        return this.key.hashCode() + this.value.hashCode();
    }

    // Writes the new value through to the backing map.
    public Byte setByteValue(Byte value) {
        this.value = value;
        return this.iterator.owner.map.put(this.key, value);
    }

    public Object setValue(Object object) {
        return this.setByteValue((Byte)object);
    }

    public Object getValue() {
        return this.getByteValue();
    }

    public Object getKey() {
        return this.getCharKey();
    }
}
