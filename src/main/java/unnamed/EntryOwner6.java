package unnamed;

import java.util.Iterator;

/** Walks a boxed object-to-char map as entries; removal goes through the map's cursor. */
class EntryOwner6 implements Iterator {
	final ObjectMap parent;
	private final CharTransform cursor;

	EntryOwner6(MapEntrySetView3 view) {
		this.parent = view.map;
		this.cursor = parent.storage.iterator();
	}

	@Override
	public boolean hasNext() {
		return cursor.hasNext();
	}

	@Override
	public Object next() {
		cursor.refresh();
		return new CharacterValueEntry(this, cursor.getValue(), cursor.getKey());
	}

	@Override
	public void remove() {
		cursor.remove();
	}
}
