/*
 * Pairs a rank key with a mutable Float weight as a Map.Entry, and writes each weight change back
 * into the owning table reached through the entry iterator.
 */
package unnamed;

import java.util.Map;

class WeightedEntry implements Map.Entry {
    private Float weight;
    /**
     * Keeps the constructor's weight; setWeight never changes it.
     */
    final Float initialWeight;
    final Integer rank;
    final EntryIterator3 entry;

    WeightedEntry(EntryIterator3 c, Float weight, Integer rank) {
        entry = c;
        this.initialWeight = weight;
        this.rank = rank;
        this.weight = weight;
    }

    @Override
    public boolean equals(Object o) {
        // Compares against the current weight, so equality shifts after setWeight; a null key or
        // value in o throws.
        return o instanceof Map.Entry &&
                ((Map.Entry) o).getKey().equals(rank) &&
                ((Map.Entry) o).getValue().equals(weight);
    }

    public Integer getRank() {
        return this.rank;
    }

    public Float getWeight() {
        return this.weight;
    }

    @Override
    public int hashCode() {
        return this.rank.hashCode() + this.weight.hashCode();
    }

    /**
     * Sets the weight here and passes it on, under this entry's rank, to the
     * owning weight table; returns that table's result.
     */
    public Float setWeight(Float weight) {
        this.weight = weight;
        return entry.owner.map.put(this.rank, weight);
    }

    @Override
    public Object setValue(Object weight) {
        // Non-Float values fail the cast with ClassCastException.
        return setWeight((Float) weight);
    }

    @Override
    public Object getValue() {
        return getWeight();
    }

    @Override
    public Object getKey() {
        return getRank();
    }
}
