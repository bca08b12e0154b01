/*
 * Exposes one weight-to-amount pair as a Map.Entry whose key is the weight and whose value is the
 * amount, which starts out equal to id. Setting the value updates the local field and puts the new
 * amount into the backing map reached through the owning iterator, returning that map's previous
 * value.
 */
package unnamed;

import java.util.Map;

class WeightedEntry4 implements Map.Entry {
    private Long amount;
    /**
     * id keeps the amount given at construction, because setAmount changes only amount.
     */
    final Long id;
    final Float weight;
    final EntryIterator entries;

    WeightedEntry4(final EntryIterator entries, final Long id, final Float weight) {
        this.entries = entries;
        this.id = id;
        this.weight = weight;
        this.amount = id;
    }

    @Override
    public boolean equals(final Object o) {
        // Only the key and value are compared, so an entry from any map holding the same pair
        // counts as equal.
        return o instanceof Map.Entry && ((Map.Entry)o).getKey().equals(this.weight) && ((Map.Entry)o).getValue().equals(this.amount);
    }

    public Float getWeight() {
        return this.weight;
    }

    public Long getAmount() {
        return this.amount;
    }

    @Override
    public int hashCode() {
        return this.weight.hashCode() + this.amount.hashCode();
    }

    // Updates the local value and writes it through to the backing map.
    public Long setAmount(final Long amount) {
        this.amount = amount;
        return this.entries.source.backingMap.put(this.weight, amount);
    }

    @Override
    public Object setValue(final Object o) {
        return this.setAmount((Long)o);
    }

    @Override
    public Object getValue() {
        return this.getAmount();
    }

    @Override
    public Object getKey() {
        return this.getWeight();
    }
}
