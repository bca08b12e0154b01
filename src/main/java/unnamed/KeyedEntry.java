/*
 * Wraps one Character key and Short value as a raw Map.Entry whose updates write through to the
 * map reached from the iterator's source. The generic Map.Entry methods cast and delegate to the
 * typed accessors, and equality and hashing use the current value.
 */
package unnamed;

import java.util.Map;

class KeyedEntry implements Map.Entry {

    private Short value;
    /**
     * Kept as given at construction; setShortValue changes only value, so the two may differ after
     * an update.
     */
    final Short originalValue;
    final Character key;
    final EntryIterator14 iterator;


    KeyedEntry(EntryIterator14 entryIterator, Short shortValue, Character charKey) {
        this.iterator = entryIterator;
        this.originalValue = shortValue;
        this.key = charKey;

        this.value = originalValue;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Map.Entry
                && ((Map.Entry) o).getKey()
                .equals(key)
                && ((Map.Entry) o).getValue()
                .equals(value);
    }

    public Character getCharacter() {
        return key;
    }


    public Short getShortValue() {
        return value;
    }

    @Override
    public int hashCode() {
        return key.hashCode()
                + value.hashCode();
    }

    // Stores the value locally and writes it through to the backing map.
    public Short setShortValue(Short newValue) {
        this.value = newValue;
        // Returns whatever put reports as the map's previous value for this key.
        return iterator.source.map.put(key, value);
    }

    @Override
    public Object setValue(Object o){
        return (Short)setShortValue((Short)o);
    }

    @Override
    public Object getValue(){
        return (Short)getShortValue();
    }

    @Override
    public Object getKey(){
        return (Character)getCharacter();
    }
}
