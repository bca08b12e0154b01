package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** The entries of a boxed short-to-char map: removing and clearing change the map, adding is refused. */
class ShortCharEntryView extends AbstractSet<Map.Entry<Short, Character>> {
	final ShortCharMap codec;

	ShortCharEntryView(ShortCharMap codec) {
		this.codec = codec;
	}

	@Override
	public int size() {
		return codec.size();
	}

	@Override
	public boolean contains(Object o) {
		if (!(o instanceof Map.Entry)) {
			return false;
		}
		Object key = ((Map.Entry<?, ?>) o).getKey();
		return codec.containsKey(key) && codec.get(key).equals(((Map.Entry<?, ?>) o).getValue());
	}

	@Override
	@SuppressWarnings("unchecked")
	public Iterator<Map.Entry<Short, Character>> iterator() {
		return new ShortCharEntryIterator(this);
	}

	@Override
	public boolean remove(Object o) {
		if (!contains(o)) {
			return false;
		}
		codec.remove(((Map.Entry<?, ?>) o).getKey());
		return true;
	}

	@Override
	public void clear() {
		codec.clear();
	}
}
