package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a short-to-int map; writes go through to it, its "no entry" values read as null. */
class ShortIntMap extends AbstractMap<Short, Integer> {
	final EntryList5 backingMap;

	ShortIntMap(EntryList5 backingMap) {
		this.backingMap = backingMap;
	}

	@Override
	public Set<Entry<Short, Integer>> entrySet() {
		return new EntrySetView3(this);
	}

	@Override
	public Integer put(Short key, Integer value) {
		return wrapValue(backingMap.put(indexOf(key), value == null ? backingMap.getNoEntryValue() : value));
	}

	@Override
	public Integer get(Object key) {
		return containsKey(key) ? wrapValue(backingMap.get(indexOf((Short) key))) : null;
	}

	@Override
	public boolean containsKey(Object key) {
		return (key == null || key instanceof Short) && backingMap.containsKey(indexOf((Short) key));
	}

	@Override
	public int size() {
		return backingMap.size();
	}

	@Override
	public boolean isEmpty() {
		return backingMap.isEmpty();
	}

	@Override
	public void clear() {
		backingMap.clear();
	}

	/** The primitive key of a boxed one. */
	public short indexOf(Short key) {
		return key == null ? backingMap.getNoEntryKey() : key;
	}

	public Short wrapKey(short key) {
		return key;
	}

	public Integer wrapValue(int value) {
		return value == backingMap.getNoEntryValue() ? null : value;
	}
}
