package unnamed;

import java.util.Iterator;

/** Walks a boxed byte-to-char map's entries (ByteCharEntry). */
class ByteCharEntryIterator implements Iterator {
	final ByteCharEntrySet owner;
	private final CharIterator2 cursor;

	ByteCharEntryIterator(ByteCharEntrySet owner) {
		this.owner = owner;
		this.cursor = owner.map.table.iterator();
	}

	@Override
	public Object next() {
		cursor.reset();
		return new ByteCharEntry(this, cursor.readChar(), cursor.nextByte());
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
