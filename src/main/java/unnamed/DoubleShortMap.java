/*
 * Adapts BackingList9 to the boxed Map interface, so the inherited AbstractMap methods work
 * through these overrides, and entrySet wraps this map so that entry removals reach the store too.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a double-to-short map; writes go through to it, a missing key reads as null. */
class DoubleShortMap extends AbstractMap<Double, Short> {
	final BackingList9 map;

	DoubleShortMap(BackingList9 map) {
		this.map = map;
	}

	@Override
	public Set entrySet() {
		return new DoubleShortEntrySet(this);
	}

	@Override
	public Short get(Object key) {
		// A non-Double key, null included, is never looked up, so get("x") or get(null) returns
		// null rather than throwing.
		return key instanceof Double && map.containsKey((Double) key) ? map.get((Double) key) : null;
	}

	@Override
	public Short put(Double key, Short value) {
		// The old value is read through get before writing, so put returns null for a key that was
		// absent.
		Short previous = get(key);
		map.put(key, value);
		return previous;
	}

	@Override
	public Short remove(Object key) {
		Short previous = get(key);
		// A non-Double key leaves the store untouched; previous is then null.
		if (key instanceof Double) {
			map.remove((Double) key);
		}
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return key instanceof Double && map.containsKey((Double) key);
	}

	@Override
	public int size() {
		return map.size();
	}

	@Override
	public void clear() {
		map.clear();
	}
}
