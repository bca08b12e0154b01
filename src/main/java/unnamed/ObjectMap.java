package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of an object-to-char map; writes go through to it, a missing key reads as null. */
class ObjectMap<K> extends AbstractMap<K, Character> {
	final BackingMap7<K> storage;
	/** The same map under the name the entries write through. */
	final BackingMap7<K> store;

	ObjectMap(BackingMap7<K> storage) {
		this.storage = storage;
		this.store = storage;
	}

	@Override
	public Set entrySet() {
		return new MapEntrySetView3(this);
	}

	@Override
	public Character get(Object key) {
		return storage.contains(key) ? storage.get(key) : null;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Character put(K key, Character value) {
		return storage.setEntryValue(key, value);
	}

	@Override
	public Character remove(Object key) {
		Character previous = get(key);
		storage.remove(key);
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return storage.contains(key);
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
