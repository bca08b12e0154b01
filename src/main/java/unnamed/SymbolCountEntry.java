/*
 * A Map.Entry pairing a Character symbol with an Integer count, linked to a MapEntryIterator;
 * changing the value updates the local count and writes it into the iterator owner's counts.
 */
package unnamed;

import java.util.Map;

class SymbolCountEntry implements Map.Entry {
    final Integer index;
    final Character symbol;
    private Integer count;
    final MapEntryIterator iterator;

    SymbolCountEntry(MapEntryIterator iterator, Integer index, Character symbol) {
        this.iterator = iterator;
        this.index = index;
        this.symbol = symbol;
        this.count = index;
    }

    @Override
    public boolean equals(Object object) {
        // Matches any Map.Entry whose key equals the symbol and whose value equals the current
        // count; index is ignored.
        return object instanceof Map.Entry &&
                ((Map.Entry)object).getKey().equals(this.symbol) &&
                ((Map.Entry)object).getValue().equals(this.count);
    }

    public Character getSymbol() {
        return symbol;
    }

    public Integer getCount() {
        return count;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals.
        return this.symbol.hashCode() + this.count.hashCode();
    }

    /**
     * Returns the result of the owner's put for this symbol, not the old local count.
     */
    public Integer setCount(Integer value) {
        this.count = value;
        // write the new count through to the backing collection
        return iterator.owner.counts.put(this.symbol, this.count);
    }

    @Override
    public Object setValue(Object value) {
        return setCount((Integer) value);
    }

    @Override
    public Object getValue() {
        return getCount();
    }

    @Override
    public Object getKey() {
        return getSymbol();
    }
}
