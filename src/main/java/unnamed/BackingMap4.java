/*
 * Open-addressing table: ChunkSource owns the key slots with their FREE and REMOVED markers, and
 * this class keeps each value at the same index as its key, so keys[i] and values[i] form one
 * entry. The parent's insertionIndex, indexOf, claim and removeAt find and change slots, and
 * equals, hashCode and toString walk the entries through forEachEntry.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/** Hash map of object keys to object values: the object key table with a parallel value array. */
public class BackingMap4<K, V> extends ChunkSource implements Map<K, V> {
	public transient Object[] keys;
	public transient V[] values;

	public BackingMap4() {
	}

	public BackingMap4(int initialCapacity, float loadFactor) {
		super(initialCapacity, loadFactor);
	}

	@Override
	protected Object[] keyArray() {
		return keys;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void newKeys(int capacity) {
		// Both arrays are made together at one capacity, which keeps every key index valid in
		// values.
		keys = new Object[capacity];
		values = (V[]) new Object[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	/** Equality of two values, either of them null. */
	boolean valuesEqual(Object a, Object b) {
		return a == b || a != null && a.equals(b);
	}

	@Override
	public V put(K key, V value) {
		// A slot already holding the key comes back as i >= 0; a free slot comes back encoded as
		// -(slot + 1), so -4 means slot 3.
		int i = insertionIndex(key);
		if (i >= 0) {
			V previous = values[i];
			values[i] = value;
			return previous;
		}
		i = -i - 1;
		values[i] = value;
		claim(i, key);
		return null;
	}

	@Override
	public void putAll(Map<? extends K, ? extends V> map) {
		for (Map.Entry<? extends K, ? extends V> e : map.entrySet()) {
			put(e.getKey(), e.getValue());
		}
	}

	@Override
	public V get(Object key) {
		int i = indexOf(key);
		return i < 0 ? null : values[i];
	}

	@Override
	public V remove(Object key) {
		int i = indexOf(key);
		if (i < 0) {
			return null;
		}
		V previous = values[i];
		removeAt(i);
		return previous;
	}

	@Override
	public void removeAt(int i) {
		// Dropping the value first keeps the map from holding it once the slot is marked removed
		// by the parent.
		values[i] = null;
		super.removeAt(i);
	}

	@Override
	public boolean containsKey(Object key) {
		return contains(key);
	}

	@Override
	public boolean containsValue(Object value) {
		// Checks every slot, skipping FREE and REMOVED keys; valuesEqual lets a null value match a
		// stored null.
		for (int i = keys.length; i-- > 0;) {
			if (keys[i] != FREE && keys[i] != REMOVED && valuesEqual(values[i], value)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void clear() {
		super.clear();
		// super.clear handles the key side; the values are nulled here so none stay referenced.
		Arrays.fill(values, null);
	}

	/** Visits every entry until the matcher returns false; true when all were visited. */
	public boolean forEachEntry(PairMatcher<? super K, ? super V> matcher) {
		for (int i = keys.length; i-- > 0;) {
			if (keys[i] != FREE && keys[i] != REMOVED && !matcher.matches((K) keys[i], values[i])) {
				return false;
			}
		}
		return true;
	}

	@Override
	public Set<K> keySet() {
		return new WrappedCollection2(this);
	}

	@Override
	public Collection<V> values() {
		return new ValueArray<V>(this);
	}

	@Override
	public Set<Map.Entry<K, V>> entrySet() {
		return new MapEntrySet5(this);
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof Map)) {
			return false;
		}
		Map map = (Map) other;
		// Sizes must match first; forEachEntry then stops at the first entry the matcher rejects.
		return map.size() == size() && forEachEntry(new MapValueMatcher2(this, map));
	}

	@Override
	public int hashCode() {
		HashAccumulator hash = new HashAccumulator(this);
		forEachEntry(hash);
		return hash.getHashValue();
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder().append('{');
		forEachEntry(new Joiner2(this, builder));
		return builder.append('}').toString();
	}
}
