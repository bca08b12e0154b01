package unnamed;

import java.util.Map;

class ShortByteEntry implements Map.Entry {
    private Byte byteValue;
    /**
     * Keeps the value given at construction; setByteValue never changes it, so it can differ from
     * the current value.
     */
    final Byte initialValue;
    final Short shortKey;
    final ShortByteEntrySet map;

    ShortByteEntry(ShortByteEntrySet entrySet, Byte value, Short key) {
        this.map = entrySet;
        this.initialValue = value;
        this.shortKey = key;
        this.byteValue = value;
    }

    /**
     * Returns true if the specified object is a map entry with an equal key and value
     */
    public boolean equals(Object other) {
        // Calls equals on the other entry's key and value, so neither may be null.
        return other instanceof Map.Entry && ((Map.Entry) other).getKey().equals(shortKey) && ((Map.Entry) other).getValue()
                .equals(byteValue);
    }

    public Short getShortKey() {
        return this.shortKey;
    }

    public Byte getByteValue() {
        return this.byteValue;
    }

    public int hashCode() {
        // Both key and value must be non-null here.
        return this.shortKey.hashCode() + this.byteValue.hashCode();
    }

    // Updates this entry and writes the new value through to the backing map
    public Byte setByteValue(Byte value) {
        this.byteValue = value;
        // The local field is set first, then the same key and value go to the backing map, whose
        // put result is returned.
        return this.map.parent.backingMap.put(this.shortKey, this.byteValue);
    }

    public Object setValue(Object value) {
        return this.setByteValue((Byte)value);
    }

    public Object getValue() {
        return this.getByteValue();
    }

    public Object getKey() {
        return this.getShortKey();
    }
}
