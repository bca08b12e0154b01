/*
 * Set view over the double-to-char map: contains needs the key present and its value equal, remove
 * deletes by key only after that check, clear empties the map, and the iterator is
 * DoubleCharEntryIterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** The entries of a boxed double-to-char map: removing and clearing change the map, adding is refused. */
class EntrySource extends AbstractSet<Map.Entry<Double, Character>> {
	final DoubleCharMap charProvider;

	EntrySource(DoubleCharMap charProvider) {
		this.charProvider = charProvider;
	}

	@Override
	public int size() {
		return charProvider.size();
	}

	@Override
	public boolean contains(Object o) {
		if (!(o instanceof Map.Entry)) {
			return false;
		}
		Object key = ((Map.Entry<?, ?>) o).getKey();
		return charProvider.containsKey(key) && charProvider.get(key).equals(((Map.Entry<?, ?>) o).getValue());
	}

	@Override
	@SuppressWarnings("unchecked")
	public Iterator<Map.Entry<Double, Character>> iterator() {
		return new DoubleCharEntryIterator(this);
	}

	@Override
	public boolean remove(Object o) {
		// Checking first means an entry with the right key but another value leaves the map
		// unchanged and returns false.
		if (!contains(o)) {
			return false;
		}
		charProvider.remove(((Map.Entry<?, ?>) o).getKey());
		return true;
	}

	@Override
	public void clear() {
		charProvider.clear();
	}
}
