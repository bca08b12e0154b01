package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/** Boxed Map view of a double-to-int map; writes go through to it, its "no entry" key and value read as null. */
class DoubleIntegerMap extends AbstractMap<Double, Integer> {
	final DoubleIntTable backing;

	DoubleIntegerMap(DoubleIntTable backing) {
		this.backing = backing;
	}

	@Override
	public Set<Map.Entry<Double, Integer>> entrySet() {
		return new ScoreMap(this);
	}

	Double wrapKey(double key) {
		return key;
	}

	Integer wrapValue(int value) {
		return value;
	}

	/** The primitive key of a boxed one; null stands for the no-entry key. */
	double unwrapKey(Object key) {
		return key == null ? backing.getNoEntryKey() : (Double) key;
	}

	@Override
	public Integer get(Object key) {
		if (key != null && !(key instanceof Double) || !backing.containsKey(unwrapKey(key))) {
			return null;
		}
		int v = backing.get(unwrapKey(key));
		return v == backing.getNoEntryValue() ? null : v;
	}

	@Override
	public Integer put(Double key, Integer value) {
		Integer previous = get(key);
		backing.put(unwrapKey(key), value == null ? backing.getNoEntryValue() : value);
		return previous;
	}

	@Override
	public Integer remove(Object key) {
		Integer previous = get(key);
		if (key == null || key instanceof Double) {
			backing.remove(unwrapKey(key));
		}
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return (key == null || key instanceof Double) && backing.containsKey(unwrapKey(key));
	}

	@Override
	public int size() {
		return backing.size();
	}

	@Override
	public void clear() {
		backing.clear();
	}
}
