package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** Entry set of a boxed float-to-short map: removals go through to the map, adding is refused. */
class FloatShortEntrySet extends AbstractSet<Map.Entry<Float, Short>> {
	final FloatShortMap map;

	FloatShortEntrySet(FloatShortMap map) {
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
	public Iterator<Map.Entry<Float, Short>> iterator() {
		return new Owner3(this);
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
