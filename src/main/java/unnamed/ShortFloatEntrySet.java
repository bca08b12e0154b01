package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** The entries of a boxed short-to-float map: removing and clearing change the map, adding is refused. */
class ShortFloatEntrySet extends AbstractSet<Map.Entry<Short, Float>> {
	final ShortFloatMap table;

	ShortFloatEntrySet(ShortFloatMap table) {
		this.table = table;
	}

	@Override
	public int size() {
		return table.size();
	}

	@Override
	public boolean contains(Object o) {
		if (!(o instanceof Map.Entry)) {
			return false;
		}
		Object key = ((Map.Entry<?, ?>) o).getKey();
		return table.containsKey(key) && table.get(key).equals(((Map.Entry<?, ?>) o).getValue());
	}

	@Override
	@SuppressWarnings("unchecked")
	public Iterator<Map.Entry<Short, Float>> iterator() {
		return new ShortFloatEntryIterator(this);
	}

	@Override
	public boolean remove(Object o) {
		if (!contains(o)) {
			return false;
		}
		table.remove(((Map.Entry<?, ?>) o).getKey());
		return true;
	}

	@Override
	public void clear() {
		table.clear();
	}
}
