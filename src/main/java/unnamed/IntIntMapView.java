package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of an int-to-int map; writes go through to it, its "no entry" values read as null. */
class IntIntMapView extends AbstractMap<Integer, Integer> {
	final ItemList3 tracker;

	IntIntMapView(ItemList3 tracker) {
		this.tracker = tracker;
	}

	@Override
	public Set<Entry<Integer, Integer>> entrySet() {
		return new MapEntrySetView6(this);
	}

	@Override
	public Integer put(Integer key, Integer value) {
		return getValueInteger(tracker.put(entryOf(key), value == null ? tracker.getEmptyValue() : value));
	}

	@Override
	public Integer get(Object key) {
		return containsKey(key) ? getValueInteger(tracker.get(entryOf((Integer) key))) : null;
	}

	public Integer getValue(Object key) {
		return get(key);
	}

	@Override
	public boolean containsKey(Object key) {
		return (key == null || key instanceof Integer) && tracker.containsKey(entryOf((Integer) key));
	}

	@Override
	public int size() {
		return tracker.size();
	}

	@Override
	public boolean isEmpty() {
		return tracker.isEmpty();
	}

	@Override
	public void clear() {
		tracker.clear();
	}

	/** The primitive key of a boxed one. */
	public int entryOf(Integer key) {
		return key == null ? tracker.getEmptyKey() : key;
	}

	public Integer getKeyInteger(int key) {
		return key;
	}

	public Integer getValueInteger(int value) {
		return value == tracker.getEmptyValue() ? null : value;
	}
}
