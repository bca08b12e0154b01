/*
 * Represents one map entry whose key is a Byte code and whose value is a Long held locally. The
 * value starts as the constructor's key argument and is read back by getValue. setValue updates
 * that local value and also writes it to the map reached through the owning iterator.
 */
package unnamed;

import java.util.Map;

class CachedEntry
        implements Map.Entry<Byte, Long> {
    final Byte code;
    final Long key;
    private Long cachedValue;
    final EntryIterator10 iterator;

    CachedEntry(EntryIterator10 iterator, Long key, Byte code) {
        this.iterator = iterator;
        this.key = key;
        this.code = code;
        this.cachedValue = key;
    }

    @Override
    public boolean equals(Object object) {
        // Equality and the hash below both use the current cached value, so an entry's hash
        // changes after setValue.
        return object instanceof Map.Entry     && ((Map.Entry) object).getKey().equals(this.code)     && ((Map.Entry) object).getValue().equals(this.cachedValue);
    }

    public Byte getCode() {
        return this.code;
    }

    public Long getCachedValue() {
        return this.cachedValue;
    }

    @Override
    public int hashCode() {
        return this.code.hashCode() + this.cachedValue.hashCode();
    }

    // Updates the local value and writes it through to the backing map under this entry's code.
    public Long replaceValue(Long value) {
        this.cachedValue = value;
        return this.iterator.map.map.put(this.code, value);
    }

    @Override
    public Long setValue(Long value) {
        return this.replaceValue(value);
    }

    @Override
    public Long getValue() {
        return this.getCachedValue();
    }

    @Override
    public Byte getKey() {
        return this.getCode();
    }

}
