package unnamed;

import java.util.Map;

/**
 * A Map.Entry over a Byte value that keeps its own copy of the value and writes changes through to
 * the map reached via the iterator.
 */
class PairEntry4 implements Map.Entry {
    final Byte initialValue;

    private Byte value;

    final Object key;

    final EntryIterator26 iterator;

    @Override
    public boolean equals(Object other) {
        return other instanceof Map.Entry && (
            ((Map.Entry) other).getKey()).equals(this.key) && (
            ((Map.Entry) other).getValue()).equals(this.value);
    }

    PairEntry4(EntryIterator26 iterator, Byte initialValue, Object key) {
        this.iterator = iterator;
        this.initialValue = initialValue;
        this.key = key;
        // The value starts as initialValue, and initialValue keeps that first value after later
        // sets.
        this.value = initialValue;
    }

    @Override
    public int hashCode() {
        return key.hashCode() + value.hashCode();
    }

    // Stores the value locally and writes it through to the backing map.
    public Byte setByteValue(final Byte newValue) {
        this.value = newValue;
        // The returned value is whatever the map held for this key before the put, not the entry's
        // previous local value.
        return iterator.entrySet.map.put(key, newValue);
    }

    @Override
    public Object setValue(final Object newValue) {
        // A non-Byte argument fails the cast before either copy changes.
        return setByteValue((Byte) newValue);
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return getByteValue();
    }

    public Byte getByteValue() {
        return value;
    }
}
