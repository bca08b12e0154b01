/*
 * A map entry pairing a key with a Float value, where each write updates the local value and also
 * puts it into the map reached through the iterator's entry set, returning that map's previous
 * value.
 */
package unnamed;

import java.util.Map;

class FloatEntry2 implements Map.Entry {
    final Object key;
    final Float rank;
    final EntryIterator11 iterator;
    /**
     * Starts equal to rank; rank keeps the value the entry was created with, while this field
     * follows later writes.
     */
    private Float amount;

    FloatEntry2(EntryIterator11 iterator, Float rank, Object key) {
        this.iterator = iterator;
        this.rank = rank;
        this.key = key;
        this.amount = rank;
    }

    @Override
    public boolean equals(Object o) {
        // Compares against the current amount, not rank, so after a write the entry no longer
        // equals its former value.
        return o instanceof Map.Entry && ((Map.Entry) o).getKey().equals(this.key) && ((Map.Entry) o).getValue().equals(this.amount);
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    public Float getAmount() {
        return this.amount;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode() + this.amount.hashCode();
    }

    // Writes the new value through to the backing map of the iterator
    public Float setAmount(Float amount) {
        this.amount = amount;
        return this.iterator.entrySet.logger.put(this.key, amount);
    }

    @Override
    public Object setValue(Object o) {
        // A non-Float argument throws ClassCastException here, before either the field or the map
        // changes.
        return this.setAmount((Float) o);
    }

    @Override
    public Object getValue() {
        return this.getAmount();
    }
}
