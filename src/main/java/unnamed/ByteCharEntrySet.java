package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** The entries of a boxed byte-to-char map: removing and clearing change the map, adding is refused. */
class ByteCharEntrySet extends AbstractSet<Map.Entry<Byte, Character>> {
	final ByteCharMap map;

	ByteCharEntrySet(ByteCharMap map) {
		this.map = map;
	}

	@Override
	public int size() {
		return map.size();
	}

	@Override
	public boolean contains(Object o) {
		if (!(o instanceof Map.Entry)) {
			return false;
		}
		Object key = ((Map.Entry<?, ?>) o).getKey();
		return map.containsKey(key) && map.get(key).equals(((Map.Entry<?, ?>) o).getValue());
	}

	@Override
	@SuppressWarnings("unchecked")
	public Iterator<Map.Entry<Byte, Character>> iterator() {
		return new ByteCharEntryIterator(this);
	}

	@Override
	public boolean remove(Object o) {
		if (!contains(o)) {
			return false;
		}
		map.remove(((Map.Entry<?, ?>) o).getKey());
		return true;
	}

	@Override
	public void clear() {
		map.clear();
	}
}
