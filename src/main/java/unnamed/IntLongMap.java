package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a int-to-long map; writes go through to it, its "no entry" key and value read as null. */
class IntLongMap extends AbstractMap<Integer, Long> {
	final IntLongTable entries;

	IntLongMap(IntLongTable entries) {
		this.entries = entries;
	}

	@Override
	public Set entrySet() {
		return new MapEntrySetView8(this);
	}

	/** The primitive key of a boxed one; null stands for the no-entry key. */
	public int getEntry(Object key) {
		return key == null ? entries.getNoEntryKey() : (Integer) key;
	}

	public Long valueFor(Object key) {
		if (key != null && !(key instanceof Integer) || !entries.containsKey(getEntry(key))) {
			return null;
		}
		long v = entries.get(getEntry(key));
		return v == entries.getNoEntryValue() ? null : v;
	}

	@Override
	public Long get(Object key) {
		return valueFor(key);
	}

	@Override
	public Long put(Integer key, Long value) {
		Long previous = valueFor(key);
		entries.put(getEntry(key), value == null ? entries.getNoEntryValue() : value);
		return previous;
	}

	@Override
	public Long remove(Object key) {
		Long previous = valueFor(key);
		if (key == null || key instanceof Integer) {
			entries.remove(getEntry(key));
		}
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return (key == null || key instanceof Integer) && entries.containsKey(getEntry(key));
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
