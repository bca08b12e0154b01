package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/** Entry set of a boxed long-to-object map: removals go through to the map, adding is refused. */
class LongMap extends AbstractSet<Map.Entry> {
	final LongObjectMap delegate;

	LongMap(LongObjectMap delegate) {
		this.delegate = delegate;
	}

	@Override
	public int size() {
		return delegate.size();
	}

	/** Only an entry whose key is present with the same value is contained. */
	@Override
	public boolean contains(Object object) {
		if (!(object instanceof Map.Entry)) {
			return false;
		}
		Object key = ((Map.Entry) object).getKey();
		return delegate.containsKey(key) && Objects.equals(delegate.get(key), ((Map.Entry) object).getValue());
	}

	@Override
	public Iterator<Map.Entry> iterator() {
		return new EntryIterator18(this);
	}

	@Override
	public boolean remove(Object object) {
		if (!contains(object)) {
			return false;
		}
		delegate.remove(((Map.Entry) object).getKey());
		return true;
	}

	@Override
	public void clear() {
		delegate.clear();
	}
}
