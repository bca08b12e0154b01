package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/** Boxed Map view of a byte-to-int map (DataList); writes go through to it, its "no entry" key and value read as null. */
class ByteIntegerMap extends AbstractMap<Byte, Integer> {
	final DataList nodes;

	ByteIntegerMap(DataList nodes) {
		this.nodes = nodes;
	}

	@Override
	public Set<Map.Entry<Byte, Integer>> entrySet() {
		return new EntryHolder(this);
	}

	/** The primitive key of a boxed one; null stands for the no-entry key. */
	byte unwrapKey(Object key) {
		return key == null ? nodes.noEntryKey() : (Byte) key;
	}

	@Override
	public Integer get(Object key) {
		if (key != null && !(key instanceof Byte) || !nodes.containsKey(unwrapKey(key))) {
			return null;
		}
		int v = nodes.get(unwrapKey(key));
		return v == nodes.isEmptyCount() ? null : v;
	}

	@Override
	public Integer put(Byte key, Integer value) {
		Integer previous = get(key);
		nodes.put(unwrapKey(key), value == null ? nodes.isEmptyCount() : value);
		return previous;
	}

	@Override
	public Integer remove(Object key) {
		Integer previous = get(key);
		if (key == null || key instanceof Byte) {
			nodes.remove(unwrapKey(key));
		}
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return (key == null || key instanceof Byte) && nodes.containsKey(unwrapKey(key));
	}

	@Override
	public int size() {
		return nodes.size();
	}

	@Override
	public void clear() {
		nodes.clear();
	}
}
