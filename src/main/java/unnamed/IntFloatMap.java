package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a int-to-float map; writes go through to it, its "no entry" key and value read as null. */
class IntFloatMap extends AbstractMap<Integer, Float> {
	final IntFloatTable backing;

	IntFloatMap(IntFloatTable backing) {
		this.backing = backing;
	}

	@Override
	public Set entrySet() {
		return new EntryMapSetView(this);
	}

	/** The primitive key of a boxed one; null stands for the no-entry key. */
	public int toKey(Object key) {
		return key == null ? backing.getNoEntryKey() : (Integer) key;
	}

	public Float valueFor(Object key) {
		if (key != null && !(key instanceof Integer) || !backing.containsKey(toKey(key))) {
			return null;
		}
		float v = backing.get(toKey(key));
		return v == backing.getNoEntryValue() ? null : v;
	}

	@Override
	public Float get(Object key) {
		return valueFor(key);
	}

	@Override
	public Float put(Integer key, Float value) {
		Float previous = valueFor(key);
		backing.put(toKey(key), value == null ? backing.getNoEntryValue() : value);
		return previous;
	}

	@Override
	public Float remove(Object key) {
		Float previous = valueFor(key);
		if (key == null || key instanceof Integer) {
			backing.remove(toKey(key));
		}
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return (key == null || key instanceof Integer) && backing.containsKey(toKey(key));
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
