package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a long-to-object map (Cursor4); writes go through to it, its null key is the map's nullKey. */
class LongObjectMap<V> extends AbstractMap<Long, V> {
	final Cursor4<V> store;

	LongObjectMap(Cursor4<V> store) {
		this.store = store;
	}

	@Override
	public Set entrySet() {
		return new LongMap(this);
	}

	/** The primitive key of a boxed one; null stands for the null key. */
	long unwrapKey(Object key) {
		return key == null ? store.nullKey() : (Long) key;
	}

	@Override
	public V get(Object key) {
		return key == null || key instanceof Long ? store.get(unwrapKey(key)) : null;
	}

	@Override
	public V put(Long key, V value) {
		return store.put(unwrapKey(key), value);
	}

	@Override
	public V remove(Object key) {
		return key == null || key instanceof Long ? store.remove(unwrapKey(key)) : null;
	}

	@Override
	public boolean containsKey(Object key) {
		return (key == null || key instanceof Long) && store.containsKey(unwrapKey(key));
	}

	@Override
	public int size() {
		return store.size();
	}

	@Override
	public void clear() {
		store.clear();
	}
}
