/*
 * Walks a CharHashTable's char values over a ByteTable's slots, taking position and expected size
 * from BaseIterator, and removes entries through the backing table under its lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class CharIterator7 extends BaseIterator implements CharProvider {

	final CharHashTable source;

	CharIterator7(CharHashTable source, ByteTable table) {
		super(table);
		this.source = source;
	}

	@Override
	public char getSymbol() {
		// advance() runs first so that index names the next slot before values is read.
		advance();
		return this.source.values[this.index];
	}

	@Override
	public void remove() {
		if (this.expectedSize != this.table.size()) {
			throw new ConcurrentModificationException();
		}
		try {
			this.table.lock();
			this.source.removeAt(this.index);
		} finally {
			this.table.unlock(false);
		}
		--this.expectedSize;
	}


}
