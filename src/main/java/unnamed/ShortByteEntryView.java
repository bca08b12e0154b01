package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** Entry set of a boxed short-to-byte map: removals go through to the map, adding is refused. */
class ShortByteEntryView extends AbstractSet<Map.Entry<Short, Byte>> {
	final ShortByteMap backingMap;

	ShortByteEntryView(ShortByteMap backingMap) {
		this.backingMap = backingMap;
	}

	@Override
	public int size() {
		return backingMap.size();
	}

	/** Only an entry whose key is present with the same value is contained. */
	@Override
	public boolean contains(Object object) {
		if (!(object instanceof Map.Entry)) {
			return false;
		}
		Object key = ((Map.Entry) object).getKey();
		return backingMap.containsKey(key) && backingMap.get(key).equals(((Map.Entry) object).getValue());
	}

	@Override
	public Iterator<Map.Entry<Short, Byte>> iterator() {
		return new ShortByteEntrySet(this);
	}

	@Override
	public boolean remove(Object object) {
		if (!contains(object)) {
			return false;
		}
		backingMap.map.remove(backingMap.unwrapKey(((Map.Entry) object).getKey()));
		return true;
	}

	@Override
	public void clear() {
		backingMap.clear();
	}
}
