package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of an object-to-byte map; writes go through to it, a missing key reads as null. */
class ByteValueMap<K> extends AbstractMap<K, Byte> {
	final BackingStore<K> storage;

	ByteValueMap(BackingStore<K> storage) {
		this.storage = storage;
	}

	@Override
	public Set entrySet() {
		return new EntrySet(this);
	}

	/** The boxed form of a stored value. */
	public Byte keyFor(byte value) {
		return value;
	}

	@Override
	public Byte get(Object key) {
		return storage.contains(key) ? keyFor(storage.get(key)) : null;
	}

	@Override
	public Byte put(K key, Byte value) {
		Byte previous = get(key);
		storage.put(key, value);
		return previous;
	}

	@Override
	public Byte remove(Object key) {
		Byte previous = get(key);
		storage.removeKey(key);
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
