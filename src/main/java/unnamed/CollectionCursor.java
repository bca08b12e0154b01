package unnamed;

import java.util.ConcurrentModificationException;

class CollectionCursor extends BaseIterator implements FloatSource4 {
	final ItemList2 list;

	CollectionCursor(ItemList2 list, ItemList2 collection) {
		super(collection);
		this.list = list;
	}

	@Override
	public void reset() {
		super.rewind();
	}

	@Override
	public char current() {
		return this.list.elements[super.lastRet];
	}

	@Override
	public float getScale() {
		return this.list.scales[super.lastRet];
	}

	@Override
	public float setScale(final float scale) {
		// Returns the replaced scale.
		final float backup = this.getScale();
		this.list.scales[super.lastRet] = scale;
		return backup;
	}

	@Override
	public void remove() {
		// Removal is allowed only while the cursor equals the collection size; otherwise it
		// throws.
		if (super.cursor != super.collection.size())
			throw new ConcurrentModificationException();
		try {
			super.collection.lock();
			this.list.removeAt(super.lastRet);
		} finally {
			// The lock is released even when removeAt throws.
			super.collection.setLocked(false);
		}

		super.cursor--;
	}

}
