/*
 * Presents a boxed double-to-byte map's entries as a set: size reads the primitive map, iteration
 * builds boxed entries, and removal and clear go through the parent map; add stays AbstractSet's
 * unsupported default.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** Entry set view of a boxed double-to-byte map: removal and clear write through, adding is unsupported. */
class EntryMap extends AbstractSet {
	final LevelMap parent;

	EntryMap(LevelMap parent) {
		this.parent = parent;
	}

	@Override
	public int size() {
		return parent.map.size();
	}

	@Override
	public boolean contains(Object o) {
		if (!(o instanceof Map.Entry)) {
			return false;
		}
		Object key = ((Map.Entry) o).getKey();
		// An entry counts only when its key is present and the stored value equals its value, with
		// null equal to null.
		return parent.containsKey(key) && java.util.Objects.equals(parent.get(key), ((Map.Entry) o).getValue());
	}

	@Override
	public Iterator iterator() {
		return new DoubleByteEntryIterator(this);
	}

	@Override
	public boolean remove(Object o) {
		// Checking contains first keeps a key whose value differs from being removed.
		if (!contains(o)) {
			return false;
		}
		parent.remove(((Map.Entry) o).getKey());
		return true;
	}

	@Override
	public void clear() {
		parent.clear();
	}
}
