package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a short-to-double map; writes go through to it, its "no entry" key and value read as null. */
class ShortDoubleMap extends AbstractMap<Short, Double> {
	final Formatter2 entries;

	ShortDoubleMap(Formatter2 entries) {
		this.entries = entries;
	}

	@Override
	public Set entrySet() {
		return new MapEntrySetView5(this);
	}

	/** The primitive key of a boxed one; null stands for the no-entry key. */
	public short entryFor(Object key) {
		return key == null ? entries.getNoEntryKey() : (Short) key;
	}

	/** The boxed value mapped to key, or null when absent or the no-entry value. */
	public Double valueFor(Object key) {
		if (key != null && !(key instanceof Short) || !entries.containsKey(entryFor(key))) {
			return null;
		}
		double v = entries.get(entryFor(key));
		return v == entries.getNoEntryValue() ? null : v;
	}

	@Override
	public Double get(Object key) {
		return valueFor(key);
	}

	@Override
	public Double put(Short key, Double value) {
		Double previous = valueFor(key);
		entries.put(entryFor(key), value == null ? entries.getNoEntryValue() : value);
		return previous;
	}

	@Override
	public Double remove(Object key) {
		Double previous = valueFor(key);
		if (key == null || key instanceof Short) {
			entries.remove(entryFor(key));
		}
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return (key == null || key instanceof Short) && entries.containsKey(entryFor(key));
	}

	@Override
	public int size() {
		return entries.size();
	}

	@Override
	public void clear() {
		entries.clear();
	}
}
