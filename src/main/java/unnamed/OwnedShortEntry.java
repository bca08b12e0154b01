/*
 * A mutable map entry holding a Short key and value whose writes go through to the backing map of
 * the iterator that created it.
 */
package unnamed;

import java.util.Map;

class OwnedShortEntry implements Map.Entry
{
    private Short value;
    final Short original;
    final Short key;
    final EntryIterator8 iterator;
    
    OwnedShortEntry(EntryIterator8 iterator, Short original, Short key)
    {
        this.iterator = iterator;
        this.original = original;
        this.key = key;
        // The current value starts equal to original, which stays fixed while value changes
        // through setStoredValue.
        value = original;
    }
    
    public boolean equals(Object o)
    {
        // Compares against the current value rather than original, so an entry's equality and hash
        // change after a write.
        return o instanceof Map.Entry && ((Map.Entry)o).getKey().equals(key) && ((Map.Entry)o).getValue().equals(value);
    }
    
    public Short getStoredKey()
    {
        return key;
    }
    
    public Short getStoredValue()
    {
        return value;
    }
    
    public int hashCode()
    {
        return key.hashCode() + value.hashCode();
    }
    
    public Short setStoredValue(Short newValue)
    {
        value = newValue;
        // The local copy is updated first, then the result of put is returned: the backing map's
        // previous value for the key.
        return iterator.owner.backingMap.put(key, newValue);
    }
    
    public Object setValue(Object o)
    {
        // A non-Short argument fails the cast before any field or map write happens.
        return this.setStoredValue((Short)o);
    }
    
    public Object getValue()
    {
        return this.getStoredValue();
    }
    
    public Object getKey()
    {
        return this.getStoredKey();
    }
}
