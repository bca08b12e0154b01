package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a byte-to-short map; writes go through to it, its "no entry" key and value read as null. */
class BackingMap3 extends AbstractMap<Byte, Short> {
	final ByteShortTable entries;

	BackingMap3(ByteShortTable entries) {
		this.entries = entries;
	}

	@Override
	public Set entrySet() {
		return new EntrySetView4(this);
	}

	/** The primitive key of a boxed one; null stands for the no-entry key. */
	public byte findEntry(Object key) {
		return key == null ? entries.getNoEntryKey() : (Byte) key;
	}

	public Short getValue(Object key) {
		if (key != null && !(key instanceof Byte) || !entries.containsKey(findEntry(key))) {
			return null;
		}
		short v = entries.get(findEntry(key));
		return v == entries.getNoEntryValue() ? null : v;
	}

	@Override
	public Short get(Object key) {
		return getValue(key);
	}

	@Override
	public Short put(Byte key, Short value) {
		Short previous = getValue(key);
		entries.put(findEntry(key), value == null ? entries.getNoEntryValue() : value);
		return previous;
	}

	@Override
	public Short remove(Object key) {
		Short previous = getValue(key);
		if (key == null || key instanceof Byte) {
			entries.removeEntry(findEntry(key));
		}
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return (key == null || key instanceof Byte) && entries.containsKey(findEntry(key));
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
