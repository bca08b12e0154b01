package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of an object-to-long map; writes go through to it, a missing key reads as null. */
class BackingMap8<K> extends AbstractMap<K, Long> {
	final BackingSet<K> storage;
	/** The same map under the name the entry walk reads. */
	final BackingSet<K> entries;

	BackingMap8(BackingSet<K> storage) {
		this.storage = storage;
		this.entries = storage;
	}

	@Override
	public Set entrySet() {
		return new MapEntrySet7(this);
	}

	/** The boxed form of a stored value. */
	public Long getKey(long value) {
		return value;
	}

	public Long lookup(Object key) {
		return storage.contains(key) ? getKey(storage.get(key)) : null;
	}

	@Override
	public Long get(Object key) {
		return lookup(key);
	}

	@Override
	public Long put(K key, Long value) {
		Long previous = lookup(key);
		storage.put(key, value);
		return previous;
	}

	@Override
	public Long remove(Object key) {
		Long previous = lookup(key);
		storage.delete(key);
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
