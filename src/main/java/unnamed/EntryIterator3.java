package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Walks a int-to-float map's entries as boxed entries; the "no entry" key and value read as null. */
class EntryIterator3 implements Iterator {
	final EntryMapSetView owner;
	private final IntFloatTable.Cursor cursor;

	EntryIterator3(EntryMapSetView source) {
		this.owner = source;
		this.cursor = owner.map.backing.iterator();
	}

	public Map.Entry<Integer, Float> nextEntry() {
		cursor.step();
		IntFloatTable table = owner.map.backing;
		int key = cursor.key();
		float value = cursor.value();
		// the entry takes the value first, then the key
		return new WeightedEntry(this, value == table.getNoEntryValue() ? null : value,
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
