package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of an int-to-double map; writes go through to it, its "no entry" values read as null. */
class IntDoubleMap extends AbstractMap<Integer, Double> {
	final Collection2 entries;

	IntDoubleMap(Collection2 entries) {
		this.entries = entries;
	}

	@Override
	public Set<Entry<Integer, Double>> entrySet() {
		return new IntDoubleEntrySet(this);
	}

	@Override
	public Double put(Integer key, Double value) {
		return wrapValue(entries.put(toKey(key), value == null ? entries.getNoEntryValue() : value));
	}

	@Override
	public Double get(Object key) {
		return containsKey(key) ? wrapValue(entries.get(toKey((Integer) key))) : null;
	}

	@Override
	public boolean containsKey(Object key) {
		return (key == null || key instanceof Integer) && entries.containsKey(toKey((Integer) key));
	}

	@Override
	public int size() {
		return entries.size();
	}

	@Override
	public boolean isEmpty() {
		return entries.isEmpty();
	}

	@Override
	public void clear() {
		entries.clear();
	}

	/** The primitive key of a boxed one. */
	public int toKey(Integer key) {
		return key == null ? entries.getNoEntryKey() : key;
	}

	public Double wrapValue(double value) {
		return value == entries.getNoEntryValue() ? null : value;
	}
}
