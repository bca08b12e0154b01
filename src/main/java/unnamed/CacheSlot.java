package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Walks a double-to-long map's entries as boxed entries; the "no entry" key and value read as null. */
class CacheSlot implements Iterator {
	final MapEntrySet2 owner;
	private final DoubleLongTable.Cursor cursor;

	CacheSlot(MapEntrySet2 source) {
		this.owner = source;
		this.cursor = owner.map.backing.iterator();
	}

	public Map.Entry<Double, Long> nextEntry() {
		cursor.step();
		DoubleLongTable table = owner.map.backing;
		double key = cursor.key();
		long value = cursor.value();
		// the entry takes the value first, then the key
		return new WeightedEntry3(this, value == table.getNoEntryValue() ? null : value,
				key == table.getNoEntryKey() ? null : key);
	}

	@Override
	public boolean hasNext() {
		return cursor.hasNext();
	}

	@Override
	public void remove() {
		cursor.remove();
	}

	@Override
	public Object next() {
		return nextEntry();
	}
}
