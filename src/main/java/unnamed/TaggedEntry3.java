/*
 * A map entry whose Integer key is the index and whose Long value starts at the given initial
 * value. Each write updates this entry and is passed to the owner's source map under the same
 * index, while the initial value stays fixed.
 */
package unnamed;

import java.util.Map;

class TaggedEntry3 implements Map.Entry {
    private Long currentValue;
    final Long initialValue;
    final Integer index;
    final EntryOwner owner;

    TaggedEntry3(final EntryOwner owner, final Long initialValue, final Integer index) {
        this.owner = owner;
        this.initialValue = initialValue;
        this.index = index;
        currentValue = initialValue;
    }

    @Override
    public boolean equals(Object o) {
        // Equality checks only the key against the index and the value against the current value,
        // so the initial value plays no part.
        return o instanceof Map.Entry && ((Map.Entry) o).getKey().equals(index)
                && ((Map.Entry) o).getValue().equals(currentValue);
    }

    public Integer getIndex() {
        return index;
    }

    public Long getCurrentValue() {
        return currentValue;
    }

    @Override
    public int hashCode() {
        return index.hashCode() + currentValue.hashCode();
    }

    // Stores the new value locally and forwards it to the owner's backing storage.
    public Long setCurrentValue(final Long currentValue) {
        this.currentValue = currentValue;
        return owner.source.map.put(index, currentValue);
    }

    @Override
    public Object setValue(Object o) {
        // A non-Long argument fails the cast with a ClassCastException before anything is stored.
        return setCurrentValue((Long) o);
    }

    @Override
    public Object getValue() {
        return getCurrentValue();
    }

    @Override
    public Object getKey() {
        return getIndex();
    }
}
