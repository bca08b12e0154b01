/*
 * Map entry pairing a key with a Character value. Setting the value updates this entry and writes
 * it through to the owner's parent store. initialValue keeps the value the entry was built with.
 */
package unnamed;

import java.util.Map;

class CharacterValueEntry implements Map.Entry {
    final EntryOwner6 owner;
    /**
     * Fixed at construction; later sets change only value.
     */
    final Character initialValue;
    private Character value;
    final Object key;

    CharacterValueEntry(final EntryOwner6 owner, final Character value, final Object key) {
        this.owner = owner;
        this.initialValue = value;
        this.key = key;
        this.value = this.initialValue;
    }

    @Override
    public boolean equals(final Object o) {
        // Compares against the current value, not initialValue, so equality can change after a
        // set.
        return o instanceof Map.Entry && ((Map.Entry) o).getKey().equals(this.key) && ((Map.Entry) o).getValue().equals(this.value);
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    public Character getCharValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException when the key or the value is null.
        return this.key.hashCode() + this.value.hashCode();
    }

    // Stores the value locally and writes it through to the owning collection.
    public Character setCharValue(final Character newValue) {
        this.value = newValue;
        return this.owner.parent.store.setEntryValue(this.key, newValue);
    }

    @Override
    public Object setValue(final Object newValue) {
        // A non-Character argument fails the cast with ClassCastException.
        return setCharValue((Character) newValue);
    }

    @Override
    public Object getValue() {
        return getCharValue();
    }
}
