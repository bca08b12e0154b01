/*
 * Presents a LongLongMap's entries as a set of boxed long pairs. Size, removal and clearing go
 * straight to the owner map, and iteration runs through LongPairIterator over this set.
 * AbstractSet's inherited add throws, so entries cannot be added here.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** The entries of a boxed long-to-long map: removing and clearing change the map, adding is refused. */
class Table extends AbstractSet<Map.Entry<Long, Long>> {
	final LongLongMap owner;

	Table(LongLongMap owner) {
		this.owner = owner;
	}

	@Override
	public int size() {
		return owner.size();
	}

	@Override
	public boolean contains(Object o) {
		if (!(o instanceof Map.Entry)) {
			return false;
		}
		Object key = ((Map.Entry<?, ?>) o).getKey();
		// An entry matches only when its key is present and its value equals the stored one.
		return owner.containsKey(key) && owner.get(key).equals(((Map.Entry<?, ?>) o).getValue());
	}

	@Override
	@SuppressWarnings("unchecked")
	public Iterator<Map.Entry<Long, Long>> iterator() {
		return new LongPairIterator(this);
	}

	@Override
	public boolean remove(Object o) {
		// An entry with the right key but a different value leaves the map unchanged.
		if (!contains(o)) {
			return false;
		}
		owner.remove(((Map.Entry<?, ?>) o).getKey());
		return true;
	}

	@Override
	public void clear() {
		owner.clear();
	}
}
