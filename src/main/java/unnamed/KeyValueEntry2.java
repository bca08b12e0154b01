/*
 * Map entry pairing a Byte key with a Double value; setValue writes through to the map held by its
 * iterator, while the entry keeps its own copy for getValue.
 */
package unnamed;

import java.util.Map;

class KeyValueEntry2 implements Map.Entry {

    /**
     * Keeps the value given at construction; later writes change only value.
     */
    final Double initialValue;

    private Double value;

    final Byte byteKey;

    final MapEntryIterator5 iterator;

    KeyValueEntry2(MapEntryIterator5 iterator, Double initialValue, Byte byteKey) {
        this.iterator = iterator;
        this.initialValue = initialValue;
        this.byteKey = byteKey;
        value = initialValue;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Map.Entry &&
                ((Map.Entry) o).getKey().equals(byteKey) &&
                ((Map.Entry) o).getValue().equals(value);
    }

    public Byte getByteKey() {
        return byteKey;
    }

    public Double getDoubleValue() {
        return value;
    }

    @Override
    public int hashCode() {
        return byteKey.hashCode() + value.hashCode();
    }

    /**
     * Updates the local copy first, then returns what put on the backing map returns for this key.
     */
    public Double swapValue(Double newValue) {
        value = newValue;
        // write the new value through to the backing map
        return iterator.map.map.put(byteKey, newValue);
    }

    @Override
    public Object setValue(Object value) {
        return swapValue((Double) value);
    }

    @Override
    public Object getValue() {
        return getDoubleValue();
    }

    @Override
    public Object getKey() {
        return getByteKey();
    }
}
