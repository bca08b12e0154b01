package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a char-to-byte map; writes go through to it, its "no entry" key and value read as null. */
class CharByteMap extends AbstractMap<Character, Byte> {
	final CharByteTable primitiveMap;

	CharByteMap(CharByteTable primitiveMap) {
		this.primitiveMap = primitiveMap;
	}

	@Override
	public Set entrySet() {
		return new CharByteEntrySet(this);
	}

	/** The primitive key of a boxed one; null stands for the no-entry key. */
	public char unwrapKey(Object key) {
		return key == null ? primitiveMap.getNoEntryKey() : (Character) key;
	}

	public Byte valueFor(Object key) {
		if (key != null && !(key instanceof Character) || !primitiveMap.containsKey(unwrapKey(key))) {
			return null;
		}
		byte v = primitiveMap.get(unwrapKey(key));
		return v == primitiveMap.getNoEntryValue() ? null : v;
	}

	@Override
	public Byte get(Object key) {
		return valueFor(key);
	}

	@Override
	public Byte put(Character key, Byte value) {
		Byte previous = valueFor(key);
		primitiveMap.put(unwrapKey(key), value == null ? primitiveMap.getNoEntryValue() : value);
		return previous;
	}

	@Override
	public Byte remove(Object key) {
		Byte previous = valueFor(key);
		if (key == null || key instanceof Character) {
			primitiveMap.remove(unwrapKey(key));
		}
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return (key == null || key instanceof Character) && primitiveMap.containsKey(unwrapKey(key));
	}

	@Override
	public int size() {
		return primitiveMap.size();
	}

	@Override
	public void clear() {
		primitiveMap.clear();
	}
}
