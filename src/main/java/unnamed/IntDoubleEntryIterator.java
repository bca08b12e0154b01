package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Iterator over an IntDoubleEntrySet: a DoubleKeyEntry per entry; the map's "no entry" key and value read as null. */
class IntDoubleEntryIterator implements Iterator {
	private final Sizeable cursor;
	final IntDoubleEntrySet entries;

	IntDoubleEntryIterator(IntDoubleEntrySet entries) {
		this.entries = entries;
		this.cursor = entries.map.entries.iterator();
	}

	public Map.Entry<Integer, Double> nextEntry() {
		cursor.refresh();
		int key = cursor.getSize();
		return new DoubleKeyEntry(this, entries.map.wrapValue(cursor.getRatio()), key == entries.map.entries.getNoEntryKey() ? null : key);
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
