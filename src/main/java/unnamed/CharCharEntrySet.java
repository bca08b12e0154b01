package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** Entry set of a boxed char-to-char map: removals go through to the map, adding is refused. */
class CharCharEntrySet extends AbstractSet<Map.Entry<Character, Character>> {
	final CharCharMap map;

	CharCharEntrySet(CharCharMap map) {
		this.map = map;
	}

	@Override
	public int size() {
		return map.size();
	}

	/** Only an entry whose key is present with the same value is contained. */
	@Override
	public boolean contains(Object object) {
		if (!(object instanceof Map.Entry)) {
			return false;
		}
		Object key = ((Map.Entry) object).getKey();
		return map.containsKey(key) && map.get(key).equals(((Map.Entry) object).getValue());
	}

	@Override
	public Iterator<Map.Entry<Character, Character>> iterator() {
		return new CharPairIterator(this);
	}

	@Override
	public boolean remove(Object object) {
		if (!contains(object)) {
			return false;
		}
		map.map.remove(map.unwrapKey(((Map.Entry) object).getKey()));
		return true;
	}

	@Override
	public void clear() {
		map.clear();
	}
}
