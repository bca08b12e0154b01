package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/** Entry set of a boxed double-to-int map: removals go through to the map, adding is refused. */
class ScoreMap extends AbstractSet<Map.Entry<Double, Integer>> {
	final DoubleIntegerMap owner;

	ScoreMap(DoubleIntegerMap owner) {
		this.owner = owner;
	}

	@Override
	public int size() {
		return owner.size();
	}

	/** Only an entry whose key is present with the same value is contained. */
	@Override
	public boolean contains(Object object) {
		if (!(object instanceof Map.Entry)) {
			return false;
		}
		Object key = ((Map.Entry) object).getKey();
		return owner.containsKey(key) && Objects.equals(owner.get(key), ((Map.Entry) object).getValue());
	}

	@Override
	public Iterator<Map.Entry<Double, Integer>> iterator() {
		return new EntryIterator12(this);
	}

	@Override
	public boolean remove(Object object) {
		if (!contains(object)) {
			return false;
		}
		owner.remove(((Map.Entry) object).getKey());
		return true;
	}

	@Override
	public void clear() {
		owner.clear();
	}
}
