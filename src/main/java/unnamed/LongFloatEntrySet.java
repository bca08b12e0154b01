package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** Entry set of a boxed long-to-float map: removals go through to the map, adding is refused. */
class LongFloatEntrySet extends AbstractSet<Map.Entry<Long, Float>> {
	final LongFloatValueMap decorator;

	LongFloatEntrySet(LongFloatValueMap map) {
		this.decorator = map;
	}

	@Override
	public int size() {
		return decorator.map.size();
	}

	/** Only an entry whose key is present with the same value is contained. */
	@Override
	public boolean contains(Object object) {
		if (!(object instanceof Map.Entry)) {
			return false;
		}
		Object key = ((Map.Entry) object).getKey();
		return decorator.containsKey(key) && decorator.get(key).equals(((Map.Entry) object).getValue());
	}

	@Override
	public Iterator<Map.Entry<Long, Float>> iterator() {
		return new EntryIterator27(this);
	}

	@Override
	public boolean remove(Object object) {
		if (!contains(object)) {
			return false;
		}
		decorator.map.remove(decorator.unwrapKey(((Map.Entry) object).getKey()));
		return true;
	}

	@Override
	public void clear() {
		decorator.clear();
	}
}
