/*
 * Map entry pairing an Integer key with a Short value; setting the value updates the entry and
 * also puts the pair into the backing map reached through the cursor.
 */
package unnamed;

import java.util.Map;

class IntegerShortEntry implements Map.Entry {
    private Short value;
    final EntryIterator16 cursor;
    final Integer index;
    final Short initialValue;

    IntegerShortEntry(EntryIterator16 cursor2, Short value2, Integer index2) {
        this.cursor = cursor2;
        this.initialValue = value2;
        this.index = index2;
        // The current value starts as the constructor's value, while initialValue keeps that
        // original after later sets.
        this.value = this.initialValue;
    }

    @Override
    public boolean equals(Object entry) {
        // Compares with the current value, so the result changes after a set; a null key or value
        // in the other entry throws NullPointerException.
        return (entry instanceof Map.Entry) && ((Map.Entry) entry).getKey().equals(this.index) && ((Map.Entry) entry).getValue().equals(this.value);
    }

    public Integer getIndex() {
        return this.index;
    }

    public Short getShortValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        return this.index.hashCode() + this.value.hashCode();
    }

    // Updates the local value and writes it through to the backing map
    public Short setShortValue(Short s) {
        this.value = s;
        return this.cursor.outer.backingMap.put(this.index, this.value);
    }

    @Override
    public Object setValue(Object object) {
        return setShortValue((Short) object);
    }

    @Override
    public Object getValue() {
        return getShortValue();
    }

    @Override
    public Object getKey() {
        return getIndex();
    }
}
