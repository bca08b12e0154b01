package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Walks a float-to-float map's entries as boxed entries; the "no entry" key and value read as null. */
class EntryOwner4 implements Iterator {
	final FloatMap map;
	private final FloatFloatTable.Cursor cursor;

	EntryOwner4(FloatMapEntrySetView source) {
		this.map = source.map;
		this.cursor = map.storage.iterator();
	}

	public Map.Entry<Float, Float> nextEntry() {
		cursor.step();
		FloatFloatTable table = map.storage;
		float key = cursor.key();
		float value = cursor.value();
		// the entry takes the value first, then the key
		return new FloatEntry(this, value == table.getNoEntryValue() ? null : value,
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
