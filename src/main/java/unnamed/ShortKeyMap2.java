package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a short-to-short map; writes go through to it, its "no entry" key and value read as null. */
class ShortKeyMap2 extends AbstractMap<Short, Short> {
	final ShortShortTable entries;

	ShortKeyMap2(ShortShortTable entries) {
		this.entries = entries;
	}

	@Override
	public Set entrySet() {
		return new EntrySetView9(this);
	}

	/** The primitive key of a boxed one; null stands for the no-entry key. */
	public short findEntry(Object key) {
		return key == null ? entries.getNoEntryKey() : (Short) key;
	}

	public Short lookup(Object key) {
		if (key != null && !(key instanceof Short) || !entries.containsKey(findEntry(key))) {
			return null;
		}
		short v = entries.get(findEntry(key));
		return v == entries.getNoEntryValue() ? null : v;
	}

	@Override
	public Short get(Object key) {
		return lookup(key);
	}

	@Override
	public Short put(Short key, Short value) {
		Short previous = lookup(key);
		entries.put(findEntry(key), value == null ? entries.getNoEntryValue() : value);
		return previous;
	}

	@Override
	public Short remove(Object key) {
		Short previous = lookup(key);
		if (key == null || key instanceof Short) {
			entries.removeEntry(findEntry(key));
		}
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return (key == null || key instanceof Short) && entries.containsKey(findEntry(key));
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
