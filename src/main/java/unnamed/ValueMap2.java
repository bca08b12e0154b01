package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a double-to-double map; writes go through to it, its "no entry" values read as null. */
class ValueMap2 extends AbstractMap<Double, Double> {
	final BackingList4 map;

	ValueMap2(BackingList4 map) {
		this.map = map;
	}

	@Override
	public Set<Entry<Double, Double>> entrySet() {
		return new EntrySetView11(this);
	}

	@Override
	public Double put(Double key, Double value) {
		return getValueRatio(map.put(findEntry(key), value == null ? map.getValueOrigin() : value));
	}

	@Override
	public Double get(Object key) {
		return containsKey(key) ? getValueRatio(map.get(findEntry((Double) key))) : null;
	}

	public Double getValue(Object key) {
		return get(key);
	}

	@Override
	public boolean containsKey(Object key) {
		return (key == null || key instanceof Double) && map.containsKey(findEntry((Double) key));
	}

	@Override
	public int size() {
		return map.size();
	}

	@Override
	public boolean isEmpty() {
		return map.isEmpty();
	}

	@Override
	public void clear() {
		map.clear();
	}

	/** The primitive key of a boxed one. */
	public double findEntry(Double key) {
		return key == null ? map.getOrigin() : key;
	}

	public Double getRatio(double key) {
		return key;
	}

	public Double getValueRatio(double value) {
		return value == map.getValueOrigin() ? null : value;
	}
}
