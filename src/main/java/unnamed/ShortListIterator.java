package unnamed;

import java.util.ConcurrentModificationException;

class ShortListIterator extends BaseIterator implements ShortProvider {

	final BackingList9 backing;

	ShortListIterator(BackingList9 backing, ByteTable list) {
		super(list);
		this.backing = backing;
	}

	@Override
	public short getValue() {
		// rewind() runs before every read, so the index used is whatever rewind leaves.
		rewind();
		return this.backing.shorts[this.ResourceLocation3];
	}

	@Override
	public void remove() {
		if (this.cursor != this.list.size())
			throw new ConcurrentModificationException();
		// The flag is cleared even if removeAt throws.
		try {
			this.list.beginRemove();
			this.backing.removeAt(this.ResourceLocation3);
		} finally {
			this.list.setUpdating(false);
		}
		--this.cursor;
	}
}
