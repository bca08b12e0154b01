/*
 * Map entry pairing a Byte key with an Integer value that starts equal to the given index;
 * setValue stores the new value locally and also puts it into the table reached through the
 * iterator passed in.
 */
package unnamed;

import java.util.Map;

class TaggedEntry implements Map.Entry
{
    final EntryIterator29 iterator;
    final Integer index;
    final Byte byteKey;
    private Integer value;

    TaggedEntry(EntryIterator29 iterator, Integer index, Byte byteKey)
    {
        this.iterator = iterator;
        this.index = index;
        this.byteKey = byteKey;
        // The value equals the index until replaceValue changes it.
        this.value = index;
    }
    
    public boolean equals(Object obj)
    {
        // Matches another entry only when both key and value are equal.
        return obj instanceof Map.Entry
            && ((Map.Entry<?, ?>) obj).getKey().equals(byteKey)
            && ((Map.Entry<?, ?>) obj).getValue().equals(value);
    }

    public Byte getByteKey()
    {
        return byteKey;
    }

    public Integer getIntValue()
    {
        return value;
    }

    public int hashCode()
    {
        return byteKey.hashCode() + value.hashCode();
    }

    // Stores the value locally and writes it through to the backing map
    public Integer replaceValue(Integer value)
    {
        this.value = value;
        return iterator.holder.table.put(byteKey, value);
    }
    
    public Object setValue(Object value)
    {
        // A non-Integer argument makes this cast throw before anything changes.
        return replaceValue((Integer) value);
    }
    
    public Object getValue()
    {
        return getIntValue();
    }

    public Object getKey()
    {
        return getByteKey();
    }
}
