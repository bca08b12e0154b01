package unnamed;

import java.util.ConcurrentModificationException;

class ListItr2 extends BaseIterator implements ByteReader {

	final CharList list;

	ListItr2(final CharList list, final ByteTable table) {
		super(table);
		this.list = list;
	}

	@Override
	public byte readByte() {
		this.advance();
		return this.list.elements[ this.i ];
	}

	@Override
	public void remove() {
		if( this.expectedSize != this.table.size() ) throw new ConcurrentModificationException();
		try {
			// the table is flagged as updating while the element is removed from the list
			this.table.beginUpdate();
			this.list.removeAt( this.i );
		} finally {
			// Cleared in finally, so a failing removeAt never leaves the table flagged as
			// updating.
			this.table.setUpdating( false );
		}
		// Counts this removal so later size checks expect one fewer.
		this.expectedSize--;
	}

}
