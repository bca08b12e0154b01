package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a long-to-short map; writes go through to it, its "no entry" key and value read as null. */
class LongShortMap extends AbstractMap<Long, Short> {
	final LongShortTable entries;

	LongShortMap(LongShortTable entries) {
		this.entries = entries;
	}

	@Override
	public Set<Entry<Long, Short>> entrySet() {
		return new MapEntrySet6(this);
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
	public Short get(Object key) {
		if (key != null && !(key instanceof Long) || !entries.containsKey(toKey(key))) {
			return null;
		}
		short v = entries.get(toKey(key));
		return v == entries.getNoEntryValue() ? null : v;
	}

	@Override
	public Short put(Long key, Short value) {
		Short previous = get(key);
		entries.put(toKey(key), value == null ? entries.getNoEntryValue() : value);
		return previous;
	}

	@Override
	public Short remove(Object key) {
		Short previous = get(key);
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
