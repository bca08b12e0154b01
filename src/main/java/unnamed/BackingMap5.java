package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a char-to-short map; writes go through to it, its "no entry" key and value read as null. */
class BackingMap5 extends AbstractMap<Character, Short> {
	final CharShortTable entries;

	BackingMap5(CharShortTable entries) {
		this.entries = entries;
	}

	@Override
	public Set entrySet() {
		return new EntrySetView10(this);
	}

	/** The primitive key of a boxed one; null stands for the no-entry key. */
	public char entryFor(Object key) {
		return key == null ? entries.getNoEntryKey() : (Character) key;
	}

	public Short valueFor(Object key) {
		if (key != null && !(key instanceof Character) || !entries.containsKey(entryFor(key))) {
			return null;
		}
		short v = entries.get(entryFor(key));
		return v == entries.getNoEntryValue() ? null : v;
	}

	@Override
	public Short get(Object key) {
		return valueFor(key);
	}

	@Override
	public Short put(Character key, Short value) {
		Short previous = valueFor(key);
		entries.put(entryFor(key), value == null ? entries.getNoEntryValue() : value);
		return previous;
	}

	@Override
	public Short remove(Object key) {
		Short previous = valueFor(key);
		if (key == null || key instanceof Character) {
			entries.remove(entryFor(key));
		}
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return (key == null || key instanceof Character) && entries.containsKey(entryFor(key));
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
