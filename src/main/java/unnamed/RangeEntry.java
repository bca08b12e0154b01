/*
 * A Map.Entry with a Double key and a mutable Double weight as its value. Setting the value writes
 * through to the backing map reached via the iterator's entry set, and equality and hashing use
 * the key and the current weight.
 */
package unnamed;

import java.util.Map;

class RangeEntry implements Map.Entry
{
    private Double weight;
    final Double key, label;
    final EntryIterator19 iterator;

    /**
     * The second argument becomes both label and starting weight; the third is stored as key,
     * which getKey and write-through use.
     */
    RangeEntry(final EntryIterator19 iterator, final Double key, final Double def)
    {
        this.iterator = iterator;
        this.label = key;
        this.key = def;
        this.weight = key;
    }

    @Override
    public boolean equals(final Object o)
    {
        return (o instanceof Map.Entry && ((Map.Entry) o).getKey().equals(key) && ((Map.Entry) o).getValue().equals(weight));
    }

    public Double getLabel()
    {
        return key;
    }

    public Double getWeight()
    {
        return weight;
    }

    @Override
    public int hashCode()
    {
        return key.hashCode() + weight.hashCode();
    }

    public Double setWeight(final Double d)
    {
        weight = d;
        // The local weight changes first; the map's previous value for key is returned.
        return iterator.entrySet.backingMap.put(key, d);
    }

    @Override
    public Object setValue(final Object o) {
        return setWeight((Double)o);
    }

    @Override
    public Object getValue() {
        return getWeight();
    }

    @Override
    public Object getKey() {
        return getLabel();
    }
}
