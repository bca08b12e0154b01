/*
 * Presents a ShortIntMap's contents as a live set of short-to-int entries. Size and removal work
 * on the map's backing map, lookups and clearing go through the map itself, iteration is handed to
 * ShortIntEntryIterator, and adding always throws.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class EntrySetView3 extends AbstractSet {

	final ShortIntMap map;

	EntrySetView3(ShortIntMap map) {
		this.map = map;
	}

	@Override
	public int size() {
		return map.backingMap.size();
	}

	@Override
	public boolean isEmpty() {
		return map.isEmpty();
	}

	@Override
	public boolean contains(Object object) {
		if (object instanceof Map.Entry) {
			Object key = ((Map.Entry<?, ?>)object).getKey();
			Object value = ((Map.Entry<?, ?>)object).getValue();
			// An entry matches only if its key is present and the stored value equals its value,
			// so entry (3, 7) matches a map holding 3→7 but not 3→8.
			return ((!map.containsKey(key)) ? false :map.get(key).equals(value));
		}
		return false;
	}

	@Override
	public Iterator<Map.Entry<Short, Integer>> iterator() {
		return new ShortIntEntryIterator(this);
	}

	public boolean addEntry(Map.Entry<Short, Integer> entry) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean remove(Object object) {
		boolean contains = contains(object);
		if(contains) {
			Short key = (Short) ((Map.Entry<?, ?>)object).getKey();
			// This runs only after contains matched both key and value, and it removes by position
			// in the backing map.
			map.backingMap.removeKey(map.indexOf(key));
		}
		return contains;
	}

	@Override
	public boolean addAll(Collection collection) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void clear() {
		map.clear();
	}

	@Override
	public boolean add(Object object) {
		return addEntry((Map.Entry) object);
	}
}
