/*
 * A map entry over the map reached through the owner. Writes go through to that map's storage,
 * while a local copy serves reads. equals and hashCode use the key and the current value, so both
 * results change after setValue.
 */
package unnamed;

import java.util.Map;

class FloatEntry implements Map.Entry {
    final Float key;
    private Float currentValue;
    /**
     * This holds the value given at construction and is never updated afterwards.
     */
    final Float initialValue;
    final EntryOwner4 owner;

    FloatEntry(EntryOwner4 owner, Float value, Float key) {
        this.owner = owner;
        this.initialValue = value;
        this.key = key;
        this.currentValue = this.initialValue;
    }

    @Override
    public boolean equals(Object entry) {
        return entry instanceof Map.Entry && ((Map.Entry)entry).getKey().equals(this.key) && ((Map.Entry)entry).getValue().equals(this.currentValue);
    }

    public Float getStoredKey() {
        return this.key;
    }

    public Float getCurrentValue() {
        return this.currentValue;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode() + this.currentValue.hashCode();
    }

    // Updates the local value and writes it through to the backing map.
    public Float setCurrentValue(Float newValue) {
        this.currentValue = newValue;
        // Returns the storage's previous mapping for the key, which can differ from the local copy
        // if the map was changed elsewhere.
        return this.owner.map.storage.put(this.key, newValue);
    }

    @Override
    public Object setValue(Object newValue) {
        // The cast means a non-Float argument throws ClassCastException.
        return this.setCurrentValue((Float)newValue);
    }

    @Override
    public Object getValue() {
        return this.getCurrentValue();
    }

    @Override
    public Object getKey() {
        return this.getStoredKey();
    }
}
