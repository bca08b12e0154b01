/*
 * Presents a sort key and a count as a Map.Entry, with the sort key as the key and the count as
 * the value. Writes through setValue or setCount change the local count and also push it into the
 * counts of the slot's owner.
 */
package unnamed;

import java.util.Map;

/**
 * Map entry keyed by a sort key whose value is a count.
 */
class WeightedEntry3 implements Map.Entry {
    final CacheSlot slot;
    private Long count;
    /**
     * Holds the count given at construction and keeps it when setCount later changes count.
     */
    final Long baseValue;
    final Double sortKey;

    WeightedEntry3(CacheSlot cacheSlot, Long count, Double sortKey) {
        this.slot = cacheSlot;
        this.baseValue = count;
        this.sortKey = sortKey;
        this.count = this.baseValue;
    }

    public Double getSortKey() {
        return sortKey;
    }

    public Long getCount() {
        return count;
    }

    @Override
    public boolean equals(Object object) {
        // Equality looks only at key and value, so any Map.Entry with an equal sort key and count
        // matches, whatever its slot.
        return object instanceof Map.Entry && ((Map.Entry) object).getKey().equals(this.sortKey) && ((Map.Entry) object).getValue().equals(this.count);
    }

    @Override
    public int hashCode() {
        // Both sortKey and count must be non-null here, or unboxing the hash throws
        // NullPointerException.
        return this.sortKey.hashCode() + this.count.hashCode();
    }

    public Long setCount(Long res) {
        // The local count is set before the owner's counts are written, and the method returns
        // what that put returns.
        this.count = res;
        // stores the new count under this entry's sort key
        return this.slot.owner.counts.put(this.sortKey, res);
    }

    @Override
    public Object setValue(Object object) {
        // Any value that is not a Long fails this cast with a ClassCastException.
        return this.setCount((Long) object);
    }

    @Override
    public Object getValue() {
        return this.getCount();
    }

    @Override
    public Object getKey() {
        return this.getSortKey();
    }
}
