/*
 * Implements a map entry with a float key and an integer value, tied to an owner view. Setting the
 * value updates this entry's copy, then puts it into the map reached through the owner's parent
 * and returns that put's result.
 */
package unnamed;

import java.util.Map;

class OwnedMapEntry implements Map.Entry
{
    private Integer value;
    final Float keyValue;
    /**
     * Keeps the value given at construction; replaceValue never changes it, while value follows
     * later sets.
     */
    final Integer initialValue;
    final FloatIntMapView owner;

    OwnedMapEntry(final FloatIntMapView owner, final Integer n, final Float n2) {
        this.owner = owner;
        this.initialValue = n;
        this.keyValue = n2;
        this.value = n;
    }
    
    @Override
    public boolean equals(final Object o) {
        // Equality and hashCode use the current value, so this entry's hash changes after
        // setValue.
        return o instanceof Map.Entry && ((Map.Entry)o).getKey().equals(this.keyValue) && ((Map.Entry)o).getValue().equals(this.value);
    }
    
    @Override
    public Object getKey() {
        return this.getKeyValue();
    }
    
    public Float getKeyValue() {
        return this.keyValue;
    }
    
    @Override
    public Object getValue() {
        return this.currentValue();
    }
    
    public Integer currentValue() {
        return this.value;
    }
    
    @Override
    public int hashCode() {
        return this.keyValue.hashCode() + this.value.hashCode();
    }
    
    @Override
    public Object setValue(final Object o) {
        // The cast throws ClassCastException on a non-Integer before anything is stored.
        return this.replaceValue((Integer)o);
    }
    
    public Integer replaceValue(final Integer value) {
        this.value = value;
        // writes the new value through to the backing map
        return this.owner.parent.map.put(this.keyValue, this.value);
    }
}
