/*
 * Adapts a BackingCollection to the standard Map interface with boxed Float values; each entrySet
 * call builds a new MapEntrySet on this map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of an object-to-float map; writes go through to it, a missing key reads as null. */
class PropertyMap2<K> extends AbstractMap<K, Float> {
	final BackingCollection<K> entries;

	PropertyMap2(BackingCollection<K> entries) {
		this.entries = entries;
	}

	@Override
	public Set entrySet() {
		return new MapEntrySet(this);
	}

	@Override
	public Float put(K key, Float value) {
		// Read before writing, so the caller gets the replaced value, or null when the key was
		// new.
		Float previous = get(key);
		entries.put(key, value);
		return previous;
	}

	@Override
	public Float get(Object key) {
		// Checked with contains first, so an absent key gives null rather than what the backing
		// get returns.
		return entries.contains(key) ? entries.get(key) : null;
	}

	@Override
	public Float remove(Object key) {
		Float previous = get(key);
		entries.removeKey(key);
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return entries.contains(key);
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
}
