/*
 * Wraps a weight and an Integer as a Map.Entry whose key is the weight and whose value starts as
 * the given index. setValue and setIndex update this entry, then put the weight and new value into
 * the map reached through the cursor, and return that put's result.
 */
package unnamed;

import java.util.Map;

class IndexedEntry implements Map.Entry
{
    final Double weight;
    /**
     * Current value. It starts equal to index, but setIndex can change it while index stays fixed,
     * so getIndex returns this field and not index.
     */
    private Integer value;
    final EntryIterator12 cursor;
    final Integer index;
    
    IndexedEntry(final EntryIterator12 cursor, final Integer index, final Double weight) {
        super();
        this.cursor = cursor;
        this.index = index;
        this.weight = weight;
        this.value = this.index;
    }
    
    @Override
    public boolean equals(final Object o) {
        // Matches any Map.Entry with an equal key and current value, even an entry of another
        // class.
        return o instanceof Map.Entry && ((Map.Entry)o).getKey().equals(this.weight) && ((Map.Entry)o).getValue().equals(this.value);
    }
    
    public Double getWeight() {
        return this.weight;
    }
    
    public Integer getIndex() {
        return this.value;
    }
    
    @Override
    public int hashCode() {
        return this.weight.hashCode() + this.value.hashCode();
    }
    
    public Integer setIndex(final Integer value) {
        this.value = value;
        // write the new value through to the backing collection
        return this.cursor.map.owner.put(this.weight, value);
    }
    
    @Override
    public Object setValue(final Object o) {
        return this.setIndex((Integer)o);
    }
    
    @Override
    public Object getValue() {
        return this.getIndex();
    }
    
    @Override
    public Object getKey() {
        return this.getWeight();
    }
}
