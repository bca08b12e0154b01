package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a byte-to-byte map; writes go through to it, its "no entry" values read as null. */
class ByteMap extends AbstractMap<Byte, Byte> {
	final ByteByteMap map;

	ByteMap(ByteByteMap map) {
		this.map = map;
	}

	@Override
	public Set<Entry<Byte, Byte>> entrySet() {
		return new ByteMapEntrySet(this);
	}

	@Override
	public Byte put(Byte key, Byte value) {
		return wrapValue(map.put(indexOfKey(key), value == null ? map.getNoEntryValue() : value));
	}

	@Override
	public Byte get(Object key) {
		return getValue(key);
	}

	public Byte getValue(Object key) {
		return containsKey(key) ? wrapValue(map.get(indexOfKey((Byte) key))) : null;
	}

	@Override
	public Byte remove(Object key) {
		return containsKey(key) ? wrapValue(map.remove(indexOfKey((Byte) key))) : null;
	}

	@Override
	public boolean containsKey(Object key) {
		return (key == null || key instanceof Byte) && map.containsKey(indexOfKey((Byte) key));
	}

	@Override
	public int size() {
		return map.size();
	}

	@Override
	public boolean isEmpty() {
		return map.isEmpty();
	}

	@Override
	public void clear() {
		map.clear();
	}

	/** The primitive key of a boxed one. */
	public byte indexOfKey(Byte key) {
		return key == null ? map.getNoEntryKey() : key;
	}

	public Byte wrapKey(byte key) {
		return key;
	}

	public Byte wrapValue(byte value) {
		return value == map.getNoEntryValue() ? null : value;
	}
}
