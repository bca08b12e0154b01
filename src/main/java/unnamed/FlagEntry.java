/*
 * Presents a byte flag and a short amount as a map entry, with the flag as key and the amount as
 * value; setting the amount also stores it under the flag in the owner's source map.
 */
package unnamed;

import java.util.Map;

class FlagEntry implements Map.Entry
{
    final Short key;
    final Byte flag;
    private Short value;
    final EntryIterator30 owner;

    FlagEntry(final EntryIterator30 owner, final Short key, final Byte flag) {
        this.owner = owner;
        this.key = key;
        this.flag = flag;
        // The amount starts out equal to the key.
        this.value = this.key;
    }

    @Override
	public boolean equals(final Object other) {
        return other instanceof Map.Entry && ((Map.Entry)other).getKey().equals(this.flag) && ((Map.Entry)other).getValue().equals(this.value);
    }

    public Byte getFlag() {
        return this.flag;
    }

    public Short getAmount() {
        return this.value;
    }

    @Override
	public int hashCode() {
        return this.flag.hashCode() + this.value.hashCode();
    }

    /**
     * Returns the backing map's previous amount for the flag, or null if none was stored.
     */
    public Short setAmount(final Short amount) {
        this.value = amount;
        // write the new amount through to the owner's backing map
        return this.owner.source.values.put(this.flag, amount);
    }

    @Override
	public Object setValue(final Object amount) {
        return this.setAmount((Short)amount);
    }

    @Override
	public Object getValue() {
        return this.getAmount();
    }

    @Override
	public Object getKey() {
        return this.getFlag();
    }
}
