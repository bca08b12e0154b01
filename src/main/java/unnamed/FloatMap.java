package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a float-to-float map; writes go through to it, its "no entry" key and value read as null. */
class FloatMap extends AbstractMap<Float, Float> {
	final FloatFloatTable storage;

	FloatMap(FloatFloatTable storage) {
		this.storage = storage;
	}

	@Override
	public Set entrySet() {
		return new FloatMapEntrySetView(this);
	}

	/** The primitive key of a boxed one; null stands for the no-entry key. */
	public float toStorageKey(Object key) {
		return key == null ? storage.getNoEntryKey() : (Float) key;
	}

	public Float valueFor(Object key) {
		if (key != null && !(key instanceof Float) || !storage.containsKey(toStorageKey(key))) {
			return null;
		}
		float v = storage.get(toStorageKey(key));
		return v == storage.getNoEntryValue() ? null : v;
	}

	@Override
	public Float get(Object key) {
		return valueFor(key);
	}

	@Override
	public Float put(Float key, Float value) {
		Float previous = valueFor(key);
		storage.put(toStorageKey(key), value == null ? storage.getNoEntryValue() : value);
		return previous;
	}

	@Override
	public Float remove(Object key) {
		Float previous = valueFor(key);
		if (key == null || key instanceof Float) {
			storage.removeStoredKey(toStorageKey(key));
		}
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return (key == null || key instanceof Float) && storage.containsKey(toStorageKey(key));
	}

	@Override
	public int size() {
		return storage.size();
	}

	@Override
	public void clear() {
		storage.clear();
	}
}
