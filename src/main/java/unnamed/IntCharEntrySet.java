package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** Entry set of a boxed int-to-char map: removals go through to the map, adding is refused. */
class IntCharEntrySet extends AbstractSet<Map.Entry<Integer, Character>> {
	final IntCharMap backing;

	IntCharEntrySet(IntCharMap map) {
		this.backing = map;
	}

	@Override
	public int size() {
		return backing.map.size();
	}

	/** Only an entry whose key is present with the same value is contained. */
	@Override
	public boolean contains(Object object) {
		if (!(object instanceof Map.Entry)) {
			return false;
		}
		Object key = ((Map.Entry) object).getKey();
		return backing.containsKey(key) && backing.get(key).equals(((Map.Entry) object).getValue());
	}

	@Override
	public Iterator<Map.Entry<Integer, Character>> iterator() {
		return new CharEntryIterator(this);
	}

	@Override
	public boolean remove(Object object) {
		if (!contains(object)) {
			return false;
		}
		backing.map.remove(backing.unwrapKey(((Map.Entry) object).getKey()));
		return true;
	}

	@Override
	public void clear() {
		backing.clear();
	}
}
