package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a short-to-float map; writes go through to it. */
class ShortFloatMap extends AbstractMap<Short, Float> {
	final ItemList4 table;

	ShortFloatMap(ItemList4 table) {
		this.table = table;
	}

	@Override
	public Set<Entry<Short, Float>> entrySet() {
		return new ShortFloatEntrySet(this);
	}

	/** Maps key to value; returns the value it had, or null. */
	public Float update(Short key, Float value) {
		Float previous = get(key);
		table.put(key, value);
		return previous;
	}

	@Override
	public Float put(Short key, Float value) {
		return update(key, value);
	}

	@Override
	public Float get(Object key) {
		return containsKey(key) ? table.get((Short) key) : null;
	}

	@Override
	public Float remove(Object key) {
		Float previous = get(key);
		if (previous != null) {
			table.remove((Short) key);
		}
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return key instanceof Short && table.containsKey((Short) key);
	}

	@Override
	public int size() {
		return table.size();
	}

	@Override
	public void clear() {
		table.clear();
	}
}
