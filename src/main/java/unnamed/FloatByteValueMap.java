package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a float-to-byte map; writes go through to it, its "no entry" key and value read as null. */
class FloatByteValueMap extends AbstractMap<Float, Byte> {
	final EntryList delegate;

	FloatByteValueMap(EntryList delegate) {
		this.delegate = delegate;
	}

	@Override
	public Set entrySet() {
		return new FloatByteEntrySet(this);
	}

	public Float wrapKey(float key) {
		return key;
	}

	public Byte wrapValue(byte value) {
		return value;
	}

	/** The primitive key of a boxed one; null stands for the no-entry key. */
	public float unwrapKey(Object key) {
		return key == null ? delegate.getNoEntryKey() : (Float) key;
	}

	@Override
	public Byte get(Object key) {
		if (key != null && !(key instanceof Float) || !delegate.containsKey(unwrapKey(key))) {
			return null;
		}
		byte v = delegate.get(unwrapKey(key));
		return v == delegate.getNoEntryValue() ? null : wrapValue(v);
	}

	@Override
	public Byte put(Float key, Byte value) {
		Byte previous = get(key);
		delegate.put(unwrapKey(key), value == null ? delegate.getNoEntryValue() : value);
		return previous;
	}

	@Override
	public Byte remove(Object key) {
		Byte previous = get(key);
		if (key == null || key instanceof Float) {
			delegate.remove(unwrapKey(key));
		}
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return (key == null || key instanceof Float) && delegate.containsKey(unwrapKey(key));
	}

	@Override
	public int size() {
		return delegate.size();
	}

	@Override
	public void clear() {
		delegate.clear();
	}
}
