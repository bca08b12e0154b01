package unnamed;

import java.util.ConcurrentModificationException;

class CheckedIterator extends BaseIterator implements Countable {

	final BackingList3 backingList;

	CheckedIterator(BackingList3 backingListCheckedEventIterator, ListParent parent) {
		super(parent);
		this.backingList = backingListCheckedEventIterator;
	}

	@Override
	public int size() {
		this.syncExpectedSize();
		return this.backingList.counts[this.index];
	}

	@Override
	public void remove() {
		if (this.expectedSize != this.guard.size())
			throw new ConcurrentModificationException();
		try {
			this.guard.prepareRemove();
			this.backingList.removeAt(this.index);
		} finally {
			// Disabled even if removal throws, so the guard never stays enabled.
			this.guard.setEnabled(false);
		}

		// Decremented only after removal succeeds, keeping the next size check in step.
		this.expectedSize--;
	}
}
