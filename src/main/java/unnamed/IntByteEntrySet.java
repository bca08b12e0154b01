/*
 * Size, membership, removal and clearing all go straight to the map, and iteration is handed to
 * EntryOwner2. add is inherited from AbstractSet, which throws UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** The entries of a boxed int-to-byte map: removing and clearing change the map, adding is refused. */
class IntByteEntrySet extends AbstractSet<Map.Entry<Integer, Byte>> {
	final IntByteMap storage;

	IntByteEntrySet(IntByteMap storage) {
		this.storage = storage;
	}

	@Override
	public int size() {
		return storage.size();
	}

	@Override
	public boolean contains(Object o) {
		if (!(o instanceof Map.Entry)) {
			return false;
		}
		Object key = ((Map.Entry<?, ?>) o).getKey();
		// An entry matches only if its key is present and the stored Byte equals its value.
		return storage.containsKey(key) && storage.get(key).equals(((Map.Entry<?, ?>) o).getValue());
	}

	@Override
	@SuppressWarnings("unchecked")
	public Iterator<Map.Entry<Integer, Byte>> iterator() {
		return new EntryOwner2(this);
	}

	@Override
	public boolean remove(Object o) {
		// Checking first means a key stored with a different value is left in place.
		if (!contains(o)) {
			return false;
		}
		storage.remove(((Map.Entry<?, ?>) o).getKey());
		return true;
	}

	@Override
	public void clear() {
		storage.clear();
	}
}
