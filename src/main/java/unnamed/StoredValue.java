/*
 * Presents one entry of a DoubleObjectMap at the inherited cursor index, reading the key and value
 * from the map's keys and values arrays at that same index.
 */
package unnamed;

class StoredValue<V> extends BaseIterator implements ValueHolder9<V> {

    private final DoubleObjectMap<V> map;

    public StoredValue(DoubleObjectMap c, DoubleObjectMap map) {
        super(map);
        this.map = map;
    }


	@Override
    public void refresh() {
        advance();
    }
	
    @Override
    public double doubleValue() {
        return this.map.keys[index];
    }

    @Override
    public V getValue() {
        return this.map.values[index];
    }

    @Override
    public V setValue(V value) {
        // The old value is read before the overwrite so it can be returned; the write changes the
        // map's own values array.
        Object previous = this.getValue();
        this.map.values[index] = value;
        return (V) previous;
    }
}
