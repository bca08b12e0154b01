package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a byte-to-double map; writes go through to it, its "no entry" key and value read as null. */
class ByteDoubleMap extends AbstractMap<Byte, Double> {
	final ByteDoubleTable map;
	/** The same map under the name the entry set reads. */
	final ByteDoubleTable backingMap;

	ByteDoubleMap(ByteDoubleTable map) {
		this.map = map;
		this.backingMap = map;
	}

	@Override
	public Set entrySet() {
		return new EntrySetView2(this);
	}

	private byte unwrap(Object key) {
		return key == null ? map.getNoEntryKey() : (Byte) key;
	}

	/** The slot of a boxed key, or a negative number when it is absent. */
	public int keyIndex(Object key) {
		return key != null && !(key instanceof Byte) ? -1 : map.keyIndex(unwrap(key));
	}

	public Double getValue(Object key) {
		if (keyIndex(key) < 0) {
			return null;
		}
		double v = map.get(unwrap(key));
		return v == map.getNoEntryValue() ? null : map.wrapValue(v);
	}

	@Override
	public Double get(Object key) {
		return getValue(key);
	}

	@Override
	public Double put(Byte key, Double value) {
		Double previous = getValue(key);
		map.put(unwrap(key), value == null ? map.getNoEntryValue() : value);
		return previous;
	}

	@Override
	public Double remove(Object key) {
		Double previous = getValue(key);
		if (keyIndex(key) >= 0) {
			map.removeEntry(unwrap(key));
		}
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return keyIndex(key) >= 0;
	}

	@Override
	public int size() {
		return map.size();
	}

	@Override
	public void clear() {
		map.clear();
	}
}
