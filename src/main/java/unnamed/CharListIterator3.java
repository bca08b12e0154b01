package unnamed;

import java.util.ConcurrentModificationException;

class CharListIterator3 extends BaseIterator implements RecipeSymbol {

	final ArrayStore store;

	CharListIterator3(ArrayStore id, ArrayStore list) {
		super(list);
		this.store = id;
	}

	@Override
	public void reset() {
		rewind();
	}

	@Override
	public float getScale() {
		return this.store.floats[this.ResourceLocation3];
	}

	@Override
	public char getChar() {
		return this.store.chars[this.ResourceLocation3];
	}

	@Override
	public char mapChar(char value) {
		char previous = getChar();
		this.store.chars[this.ResourceLocation3] = value;
		return previous;
	}

	@Override
	public void remove() {
		// Removal is allowed only while cursor equals the list size; any other value throws
		// ConcurrentModificationException.
		if (this.cursor != this.list.size())
			throw new ConcurrentModificationException();
		// The updating flag is cleared even if removeAt throws, and cursor drops only after a
		// successful removal.
		try {
			this.list.beginRemove();
			this.store.removeAt(this.ResourceLocation3);
		} finally {
			this.list.setUpdating(false);
		}
		--this.cursor;
	}
}
