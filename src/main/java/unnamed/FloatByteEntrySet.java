package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** Entry set of a boxed float-to-byte map: removals go through to the map, adding is refused. */
class FloatByteEntrySet extends AbstractSet<Map.Entry<Float, Byte>> {
	final FloatByteValueMap map;

	FloatByteEntrySet(FloatByteValueMap map) {
		this.map = map;
	}

	@Override
	public int size() {
		return map.delegate.size();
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
	public Iterator<Map.Entry<Float, Byte>> iterator() {
		return new EntryIterator28(this);
	}

	@Override
	public boolean remove(Object object) {
		if (!contains(object)) {
			return false;
		}
		map.delegate.remove(map.unwrapKey(((Map.Entry) object).getKey()));
		return true;
	}

	@Override
	public void clear() {
		map.clear();
	}
}
