package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** Entry set of a boxed double-to-short map: removals go through to the map, adding is refused. */
class DoubleShortEntrySet extends AbstractSet<Map.Entry<Double, Short>> {
	final DoubleShortMap store;

	DoubleShortEntrySet(DoubleShortMap store) {
		this.store = store;
	}

	@Override
	public int size() {
		return store.size();
	}

	/** Only an entry whose key is present with the same value is contained. */
	@Override
	public boolean contains(Object object) {
		if (!(object instanceof Map.Entry)) {
			return false;
		}
		Object key = ((Map.Entry) object).getKey();
		return store.containsKey(key) && store.get(key).equals(((Map.Entry) object).getValue());
	}

	@Override
	public Iterator<Map.Entry<Double, Short>> iterator() {
		return new EntryOwner5(this);
	}

	@Override
	public boolean remove(Object object) {
		if (!contains(object)) {
			return false;
		}
		store.remove(((Map.Entry) object).getKey());
		return true;
	}

	@Override
	public void clear() {
		store.clear();
	}
}
