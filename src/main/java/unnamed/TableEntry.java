package unnamed;

import java.util.Map;

/**
 * Map entry keyed by a Short; its value starts as the tag, and writes also pass through to the
 * iterator's cursor.
 */
class TableEntry implements Map.Entry {

    private Object value;
    final Object tag;
    final Short shortKey;
    final EntryIterator entryIterator;

    TableEntry(EntryIterator entryIterator, Object tag, Short key) {
        this.entryIterator = entryIterator;
        this.tag = tag;
        this.shortKey = key;
        // the value starts out as the tag
        this.value = tag;
    }

    @Override
    public Object getKey() {
        return getShortKey();
    }

    @Override
    public Object getValue() {
        return value;
    }

    // Keeps the new value locally and also hands it, with the short key, to the iterator's owner.
    @Override
    public Object setValue(Object value) {
        this.value = value;
        // The returned value comes from that put call, not from the value the field held before.
        return entryIterator.cursor.tag.put(shortKey, value);
    }

    public Short getShortKey() {
        return shortKey;
    }

    @Override
    public boolean equals(Object rhs) {
        return rhs instanceof Map.Entry
                && ((Map.Entry) rhs).getKey().equals(shortKey)
                && ((Map.Entry) rhs).getValue().equals(value);
    }

    @Override
    public int hashCode() {
        return shortKey.hashCode() + value.hashCode();
    }

}
