/*
 * Entry-set view of a BackingEntryMap. Size and removal go to the map's delegate, membership is
 * checked through the map's lookups, iteration uses CharEntryIterator, and adds are refused.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class EntrySetView8 extends AbstractSet {

	final BackingEntryMap map;

	EntrySetView8(BackingEntryMap map) {
		this.map = map;
	}

	@Override
	public int size() {
		return this.map.delegate.size();
	}

	@Override
	public boolean isEmpty() {
		return this.map.isEmpty();
	}

	@Override
	public boolean contains(Object o) {
		if (o instanceof Map.Entry) {
			Object key = ((Map.Entry) o).getKey();
			Object value = ((Map.Entry) o).getValue();
			// An entry matches only when its key is present and the stored value equals the given
			// one; get runs only after containsKey succeeds.
			return this.map.containsKey(key) && this.map.get(key).equals(value);
		}
		return false;
	}

	@Override
	public Iterator<Map.Entry<Integer, Character>> iterator() {
		return new CharEntryIterator(this);
	}

	public boolean addEntry(Map.Entry<Integer, Character> entry) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean remove(Object o) {
		// Checking contains first ensures the Map.Entry cast below succeeds and the key exists
		// before entryFor is looked up.
		if (!this.contains(o)) {
			return false;
		} else {
			Integer key = (Integer) ((Map.Entry) o).getKey();
			this.map.delegate.removeEntry(this.map.entryFor(key));
			return true;
		}
	}

	@Override
	public boolean addAll(Collection collection) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void clear() {
		this.map.clear();
	}

	@Override
	public boolean add(Object o) {
		// The cast sends entries to addEntry, so adding any entry ends in
		// UnsupportedOperationException.
		return this.addEntry((Map.Entry) o);
	}
}
