/*
 * Presents a BackingMap4's contents as a set of Map.Entry objects, with iteration handled by
 * InventoryContainer. Membership and removal look up the entry's key in the map, then compare the
 * value by identity or through the map's valuesEqual.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class MapEntrySet5 extends BackedSetView {
	final BackingMap4 map;

	protected MapEntrySet5(final BackingMap4 backingMap) {
		super(backingMap);
		map = backingMap;
	}

	@Override
	public Iterator iterator() {
		return new InventoryContainer(
				this,
				map);
	}

	/**
	 * Removes only when the key is present and its stored value matches; a key holding a different
	 * value leaves the map unchanged and returns false.
	 */
	public boolean removeEntry(
			final Map.Entry entry) {
		if (entry == null) {
			return false;
		}
		final Object akey =
				entryKey(entry);
		final int i =
				map
						.indexOf(akey);
		if (i >= 0) {
			final Object b =
					entryValue(entry);
			if (b == map
							.values[i]
					|| null != b
					&& map
							.valuesEqual(b, map
											.values[i])) {
				map.removeAt(i);
				return true;
			}
		}
		return false;
	}

	public boolean containsEntry(
			final Map.Entry entry) {
		// The local named key holds the map's value for the entry's key, so an absent key or a
		// null stored value matches only by identity with the entry's value.
		final Object key =
				map
						.get(entryKey(entry));
		final Object value = entry.getValue();
		return value == key
				|| null != key
				&& map
						.valuesEqual(
								key, value);
	}

	protected Object entryValue(
			final Map.Entry entry) {
		return entry.getValue();
	}

	protected Object entryKey(
			final Map.Entry entry) {
		return entry.getKey();
	}

	@Override
	public boolean containsElement(
			final Object o) {
		return containsEntry(
						(Map.Entry) o);
	}

	@Override
	public boolean removeElement(
			final Object o) {
		return removeEntry(
				(Map.Entry) o);
	}
}
