package unnamed;

import java.util.Iterator;

/** Walks a boxed short-to-float map's entries (MapEntryHolder). */
class ShortFloatEntryIterator implements Iterator {
	final ShortFloatEntrySet owner;
	private final Dimensioned cursor;

	ShortFloatEntryIterator(ShortFloatEntrySet owner) {
		this.owner = owner;
		this.cursor = owner.table.table.iterator();
	}

	@Override
	public Object next() {
		cursor.refresh();
		return new MapEntryHolder(this, cursor.getScale(), cursor.level());
	}

	@Override
	public boolean hasNext() {
		return cursor.hasNext();
	}

	@Override
	public void remove() {
		cursor.remove();
	}
}
