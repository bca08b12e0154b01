/*
 * Walks a list through BaseIterator and reads or writes the chars and floats arrays of a separate
 * ArrayStore at the current index; refresh moves to the next entry.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class CharListIterator3 extends BaseIterator implements RecipeSymbol {

	final ArrayStore store;

	CharListIterator3(ArrayStore id, ArrayStore list) {
		super(list);
		this.store = id;
	}

	@Override
	public void refresh() {
		advance();
	}

	@Override
	public float getScale() {
		return this.store.floats[this.index];
	}

	@Override
	public char getChar() {
		return this.store.chars[this.index];
	}

	@Override
	public char mapChar(char value) {
		// Swaps in the new char and returns the one it replaced.
		char previous = getChar();
		this.store.chars[this.index] = value;
		return previous;
	}

	@Override
	public void remove() {
		// The size check runs before locking; the decrement afterwards keeps expectedSize equal to
		// the table size, so later removals through this iterator still pass.
		if (this.expectedSize != this.table.size())
			throw new ConcurrentModificationException();
		try {
			this.table.lock();
			this.store.removeAt(this.index);
		} finally {
			// Unlocking in finally releases the lock even if removeAt throws.
			this.table.unlock(false);
		}
		--this.expectedSize;
	}
}
