package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a long-to-int map; writes go through to it, its "no entry" key and value read as null. */
class BackingMap9 extends AbstractMap<Long, Integer> {
	final LongIntTable entries;

	BackingMap9(LongIntTable entries) {
		this.entries = entries;
	}

	@Override
	public Set<Entry<Long, Integer>> entrySet() {
		return new MapEntrySet3(this);
	}

	/** The primitive key of a boxed one; null stands for the no-entry key. */
	public long toKey(Object key) {
		return key == null ? entries.getNoEntryKey() : (Long) key;
	}

	/** The table slot of a boxed key that is in the map. */
	public int indexOf(Long key) {
		return entries.indexOf(toKey(key));
	}

	@Override
	public Integer get(Object key) {
		if (key != null && !(key instanceof Long) || !entries.containsKey(toKey(key))) {
			return null;
		}
		int v = entries.get(toKey(key));
		return v == entries.getNoEntryValue() ? null : v;
	}

	@Override
	public Integer put(Long key, Integer value) {
		Integer previous = get(key);
		entries.put(toKey(key), value == null ? entries.getNoEntryValue() : value);
		return previous;
	}

	@Override
	public Integer remove(Object key) {
		Integer previous = get(key);
		if (key == null || key instanceof Long) {
			entries.remove(toKey(key));
		}
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return (key == null || key instanceof Long) && entries.containsKey(toKey(key));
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
