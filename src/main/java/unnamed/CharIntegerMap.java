package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a char-to-int map; writes go through to it, its "no entry" key and value read as null. */
class CharIntegerMap extends AbstractMap<Character, Integer> {
	final CharIntTable storage;

	CharIntegerMap(CharIntTable storage) {
		this.storage = storage;
	}

	@Override
	public Set entrySet() {
		return new MapEntrySet4(this);
	}

	/** The primitive key of a boxed one; null stands for the no-entry key. */
	public char storageKey(Object key) {
		return key == null ? storage.getNoEntryKey() : (Character) key;
	}

	@Override
	public Integer get(Object key) {
		if (key != null && !(key instanceof Character) || !storage.containsKey(storageKey(key))) {
			return null;
		}
		int v = storage.get(storageKey(key));
		return v == storage.getNoEntryValue() ? null : v;
	}

	@Override
	public Integer put(Character key, Integer value) {
		Integer previous = get(key);
		storage.put(storageKey(key), value == null ? storage.getNoEntryValue() : value);
		return previous;
	}

	@Override
	public Integer remove(Object key) {
		Integer previous = get(key);
		if (key == null || key instanceof Character) {
			storage.removeKey(storageKey(key));
		}
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return (key == null || key instanceof Character) && storage.containsKey(storageKey(key));
	}

	@Override
	public int size() {
		return storage.size();
	}

	@Override
	public void clear() {
		storage.clear();
	}
}
