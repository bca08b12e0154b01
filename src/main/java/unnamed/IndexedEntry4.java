/*
 * A map entry whose value is an Integer amount; setting it updates the local amount and writes the
 * pair into the owner's source table, returning that table's previous value.
 */
package unnamed;

import java.util.Map;

class IndexedEntry4 implements Map.Entry {

    private Integer amount;
    final Integer index;
    final Object key;

    final EntryOwner3 owner;

    IndexedEntry4(EntryOwner3 entry_owner, Integer index0, Object k) {
        owner = entry_owner;
        index = index0;
        key = k;
        // The amount starts equal to the fixed index, but only the amount changes later.
        amount = index0;
    }

    @Override
    public boolean equals(Object o1) {
        return o1 instanceof Map.Entry && ((Map.Entry) o1).getKey().equals(key) && ((Map.Entry) o1).getValue().equals(amount);
    }

    @Override
    public Object getKey() {
        return key;
    }

    public Integer getAmount() {
        return amount;
    }

    @Override
    public int hashCode() {
        // Sums both hashes, so the hash changes whenever setAmount changes the amount.
        return key.hashCode() + amount.hashCode();
    }

    // Stores the amount locally and writes it through to the owner's backing storage.
    public Integer setAmount(Integer amount0) {
        amount = amount0;
        return owner.source.table.put(key, amount0);
    }

    @Override
    public Object setValue(Object object) {
        // A non-Integer argument fails the cast with ClassCastException before anything is stored.
        return setAmount((Integer) object);
    }

    @Override
    public Object getValue() {
        return getAmount();
    }
}
