/*
 * Cursor over an ItemList2 that reads and writes the parallel elements and scales arrays at the
 * base iterator's current index, and removes entries under the table lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class CollectionCursor extends BaseIterator implements FloatSource4 {
	final ItemList2 list;

	CollectionCursor(ItemList2 list, ItemList2 collection) {
		super(collection);
		this.list = list;
	}

	@Override
	public void refresh() {
		super.advance();
	}

	@Override
	public char getChar() {
		return this.list.elements[super.index];
	}

	@Override
	public float getScale() {
		return this.list.scales[super.index];
	}

	@Override
	public float setScale(final float scale) {
		// Returns the scale that was stored before the overwrite.
		final float backup = this.getScale();
		this.list.scales[super.index] = scale;
		return backup;
	}

	@Override
	public void remove() {
		// A size change since this cursor last synced means another change happened, so removal is
		// refused.
		if (super.expectedSize != super.table.size())
			throw new ConcurrentModificationException();
		try {
			super.table.lock();
			this.list.removeAt(super.index);
		} finally {
			super.table.unlock(false);
		}

		// Keeps the expected size in step with this cursor's own removal, so the next check
		// passes.
		super.expectedSize--;
	}

}
