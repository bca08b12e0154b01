/*
 * A raw Map.Entry that pairs a Short key with an Integer value, where setValue writes the change
 * through the iterator's backing map. Equality and hashing use the key and the current value.
 */
package unnamed;

import java.util.Map;

class ShortIntegerEntry
        implements Map.Entry {
    final ShortIntEntryIterator delegate;
    private Integer value;
    final Integer initialValue;
    final Short shortKey;

    ShortIntegerEntry(ShortIntEntryIterator delegate, Integer value, Short shortKey) {
        this.delegate = delegate;
        // initialValue keeps the value given at construction, while value changes on each
        // replaceValue.
        this.value = this.initialValue = value;
        this.shortKey = shortKey;
    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof Map.Entry && ((Map.Entry) o).getKey()
                .equals(this.shortKey) && ((Map.Entry) o).getValue()
                .equals(this.value));
    }

    public Short getShortKey() {
        return shortKey;
    }

    public Integer getIntegerValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // Short and Integer hash to their numeric value, so key 3 and value 4 give 7.
        return this.shortKey.hashCode() + value.hashCode();
    }

    // Stores the new value locally and writes it through to the backing map.
    public Integer replaceValue(Integer value) {
        this.value = value;
        // The result comes from the backing map's put, not from the local field.
        return delegate.map.map.put(this.shortKey, value);
    }

    @Override
    public Object setValue(Object value) {
        // Any argument that is not an Integer fails the cast with ClassCastException.
        return replaceValue((Integer) value);
    }

    @Override
    public Object getValue() {
        return getIntegerValue();
    }

    @Override
    public Object getKey() {
        return getShortKey();
    }
}
