/*
 * Set view over the object-to-byte map: size reads its storage, contains matches key and value
 * against the map, and remove and clear act on the map itself.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** Entry set view of a boxed object-to-byte map: removal and clear write through, adding is unsupported. */
class EntrySet extends AbstractSet {
	final ByteValueMap map;

	EntrySet(ByteValueMap map) {
		this.map = map;
	}

	@Override
	public int size() {
		return map.storage.size();
	}

	@Override
	public boolean contains(Object o) {
		if (!(o instanceof Map.Entry)) {
			return false;
		}
		Object key = ((Map.Entry) o).getKey();
		// Objects.equals lets a stored null value match an entry whose value is null, once
		// containsKey has confirmed the key.
		return map.containsKey(key) && java.util.Objects.equals(map.get(key), ((Map.Entry) o).getValue());
	}

	@Override
	public Iterator iterator() {
		return new EntryIterator26(this);
	}

	@Override
	public boolean remove(Object o) {
		if (!contains(o)) {
			return false;
		}
		map.remove(((Map.Entry) o).getKey());
		return true;
	}

	@Override
	public void clear() {
		map.clear();
	}
}
