package unnamed;

import java.util.Iterator;

/** Walks a boxed object-to-int map as entries; removal goes through the map's cursor. */
class EntryOwner3 implements Iterator {
	final DelegatingMap source;
	private final KeyedIndex cursor;

	EntryOwner3(EntrySetView6 view) {
		this.source = view.map;
		this.cursor = source.delegate.iterator();
	}

	@Override
	public boolean hasNext() {
		return cursor.hasNext();
	}

	@Override
	public Object next() {
		cursor.refresh();
		return new IndexedEntry4(this, cursor.getSize(), cursor.getKey());
	}

	@Override
	public void remove() {
		cursor.remove();
	}
}
