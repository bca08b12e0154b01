/*
 * Presents a boxed float-to-object map's entries as a set: size comes from the map's head table,
 * iteration from EntryIterator20, and remove and clear write through to the map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** Entry set view of a boxed float-to-object map: removal and clear write through, adding is unsupported. */
class EntryMap3 extends AbstractSet {
	final FloatKeyMap table;

	EntryMap3(FloatKeyMap table) {
		this.table = table;
	}

	@Override
	public int size() {
		return table.head.size();
	}

	@Override
	public boolean contains(Object o) {
		if (!(o instanceof Map.Entry)) {
			return false;
		}
		Object key = ((Map.Entry) o).getKey();
		Object value = ((Map.Entry) o).getValue();
		// Both key presence and value equality are required, so an entry whose key maps to another
		// value is not contained.
		return table.containsKey(key) && java.util.Objects.equals(table.get(key), value);
	}

	@Override
	public Iterator iterator() {
		return new EntryIterator20(this);
	}

	@Override
	public boolean remove(Object o) {
		// Returns false without touching the map unless that exact key and value pair is present.
		if (!contains(o)) {
			return false;
		}
		table.remove(((Map.Entry) o).getKey());
		return true;
	}

	@Override
	public void clear() {
		table.clear();
	}
}
