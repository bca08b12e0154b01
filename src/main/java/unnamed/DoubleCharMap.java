/*
 * Boxes a primitive double-to-char collection as a java.util.Map: lookups check membership first,
 * so absent or non-Double keys read as null, while put, remove and clear change the backing
 * collection directly.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a double-to-char map; writes go through to it. */
class DoubleCharMap extends AbstractMap<Double, Character> {
	final CharCollection backingMap;

	DoubleCharMap(CharCollection backingMap) {
		this.backingMap = backingMap;
	}

	@Override
	public Set<Entry<Double, Character>> entrySet() {
		return new EntrySource(this);
	}

	@Override
	public Character put(Double key, Character value) {
		// Read before writing so a new key returns null.
		Character previous = get(key);
		backingMap.put(key, value);
		return previous;
	}

	@Override
	public Character get(Object key) {
		// Checking membership first keeps the Double cast from failing on other key types.
		return containsKey(key) ? backingMap.get((Double) key) : null;
	}

	@Override
	public Character remove(Object key) {
		Character previous = get(key);
		if (previous != null) {
			backingMap.remove((Double) key);
		}
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return key instanceof Double && backingMap.containsKey((Double) key);
	}

	@Override
	public int size() {
		return backingMap.size();
	}

	@Override
	public void clear() {
		backingMap.clear();
	}
}
