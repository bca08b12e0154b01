package unnamed;

import java.util.ConcurrentModificationException;

class ListItr2 extends BaseIterator implements ByteReader {

	final ByteHashTable list;

	ListItr2(final ByteHashTable list, final ByteTable table) {
		super(table);
		this.list = list;
	}

	@Override
	public byte readByte() {
		this.advance();
		return this.list.values[ this.index ];
	}

	@Override
	public void remove() {
		if( this.expectedSize != this.table.size() ) throw new ConcurrentModificationException();
		try {
			// the table is flagged as updating while the element is removed from the list
			this.table.lock();
			this.list.removeAt( this.index );
		} finally {
			// Cleared in finally, so a failing removeAt never leaves the table flagged as
			// updating.
			this.table.unlock( false );
		}
		// Counts this removal so later size checks expect one fewer.
		this.expectedSize--;
	}

}
