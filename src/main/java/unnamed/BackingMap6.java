package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of an object-to-short map; writes go through to it, its "no entry" value reads as null. */
class BackingMap6<K> extends AbstractMap<K, Short> {
	final DataTable<K> entries;

	BackingMap6(DataTable<K> entries) {
		this.entries = entries;
	}

	@Override
	public Set<Entry<K, Short>> entrySet() {
		return new EntrySetView(this);
	}

	@Override
	public Short put(K key, Short value) {
		return keyFor(entries.put(key, value == null ? entries.empty : value));
	}

	@Override
	public Short get(Object key) {
		return lookup(key);
	}

	public Short lookup(Object key) {
		return keyFor(entries.get(key));
	}

	@Override
	public Short remove(Object key) {
		return keyFor(entries.removeKey(key));
	}

	@Override
	public boolean containsKey(Object key) {
		return entries.containsKey(key);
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

	/** The boxed value of a primitive one; the map's "no entry" value reads as null. */
	public Short keyFor(short value) {
		return value == entries.empty ? null : value;
	}
}
