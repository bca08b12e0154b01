/*
 * Exposes a backing map of Long keys to Double values as a set of entries, reading and removing
 * through the shared map rather than holding data of its own. Adding entries is rejected, and
 * iteration is handed to a separate iterator class that receives this view.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class MapEntrySetView7 extends AbstractSet<Map.Entry<Long, Double>> {
	final BackingMap11 backingMap;

	MapEntrySetView7(BackingMap11 map) {
		this.backingMap = map;
	}

	@Override
	public int size() {
		return backingMap.map.size();
	}

	@Override
	public boolean isEmpty() {
		return backingMap.isEmpty();
	}

	@Override
	public boolean contains(Object o) {
		if (o instanceof Map.Entry) {
			Object key = ((Map.Entry<?, ?>) o).getKey();
			Object value = ((Map.Entry<?, ?>) o).getValue();
			// An entry matches only when its key is present and the stored value equals the
			// entry's value, so a present key with a different value counts as absent.
			return backingMap.containsKey(key) && backingMap.get(key).equals(value);
		} else return false;
	}

	@Override
	public boolean add(Map.Entry<Long, Double> longDoubleEntry) {
		return addEntry(longDoubleEntry);
	}

	@Override
	public Iterator<Map.Entry<Long, Double>> iterator() {
		return new EntryIterator13(this);
	}

	public boolean addEntry(Map.Entry<Long, Double> entry) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean remove(Object o) {
		boolean result = false;
		if (contains(o)) {
			// The contains check above ensures o is a Map.Entry; its key goes through toKey before
			// removal from the inner map.
			Long key1 = (Long) ((Map.Entry<?, ?>) o).getKey();
			backingMap.map.remove(backingMap.toKey(key1));
			result = true;
		}
		return result;
	}

	@Override
	public boolean addAll(Collection collection) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void clear() {
		backingMap.clear();
	}
}
