/*
 * Represents one Character-to-Long pair handed out by CharLongEntryIterator. It keeps the value in
 * a local field and writes changes through to the map behind the iterator's entry set. The generic
 * Map.Entry methods delegate to the typed getters and setters.
 */
package unnamed;

import java.util.Map;

class TaggedEntry2 implements Map.Entry {

    private Long amount;
    final Long initialAmount;
    final Character symbol;
    final CharLongEntryIterator iterator;

    TaggedEntry2(CharLongEntryIterator iterator, Long initialAmount, Character symbol) {
        this.iterator = iterator;
        this.initialAmount = initialAmount;
        this.symbol = symbol;
        this.amount = this.initialAmount;
    }

    @Override
    public boolean equals(Object other) {
        // Matches any Map.Entry whose key equals the symbol and whose value equals the current
        // amount, so a later setValue changes what this entry equals.
        return !(other instanceof Map.Entry) ? false : ((Map.Entry)other).getKey().equals(this.symbol) && ((Map.Entry)other).getValue().equals(this.amount);
    }

    public Character getSymbol() {
        return this.symbol;
    }

    public Long getAmount() {
        return this.amount;
    }

    @Override
    public int hashCode() {
        // Sums the symbol and current amount hashes, so the hash changes after setAmount.
        return this.symbol.hashCode() + this.amount.hashCode();
    }

    /**
     * Updates the cached amount first, then returns the map's previous value for this symbol as
     * given by put.
     */
    public Long setAmount(Long newAmount) {
        this.amount = newAmount;
        // write the new value through to the backing map
        return this.iterator.entrySet.map.put(this.symbol, this.amount);
    }

    @Override
    public Object setValue(Object value) {
        // The cast throws ClassCastException for a non-Long value before either the field or the
        // map is touched.
        return this.setAmount((Long)value);
    }

    @Override
    public Object getValue() {
        return this.getAmount();
    }

    @Override
    public Object getKey() {
        return this.getSymbol();
    }
}
