package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a double-to-long map; writes go through to it, its "no entry" key and value read as null. */
class EntryMap2 extends AbstractMap<Double, Long> {
	final DoubleLongTable backing;

	EntryMap2(DoubleLongTable backing) {
		this.backing = backing;
	}

	@Override
	public Set entrySet() {
		return new MapEntrySet2(this);
	}

	/** The primitive key of a boxed one; null stands for the no-entry key. */
	public double toBackingKey(Object key) {
		return key == null ? backing.getNoEntryKey() : (Double) key;
	}

	public Long valueFor(Object key) {
		if (key != null && !(key instanceof Double) || !backing.containsKey(toBackingKey(key))) {
			return null;
		}
		long v = backing.get(toBackingKey(key));
		return v == backing.getNoEntryValue() ? null : v;
	}

	@Override
	public Long get(Object key) {
		return valueFor(key);
	}

	@Override
	public Long put(Double key, Long value) {
		Long previous = valueFor(key);
		backing.put(toBackingKey(key), value == null ? backing.getNoEntryValue() : value);
		return previous;
	}

	@Override
	public Long remove(Object key) {
		Long previous = valueFor(key);
		if (key == null || key instanceof Double) {
			backing.remove(toBackingKey(key));
		}
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return (key == null || key instanceof Double) && backing.containsKey(toBackingKey(key));
	}

	@Override
	public int size() {
		return backing.size();
	}

	@Override
	public void clear() {
		backing.clear();
	}
}
