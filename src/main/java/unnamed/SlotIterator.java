package unnamed;

import java.util.Iterator;

/** Fail-fast walk over the filled slots of a byte-keyed object map, handing out fetch(slot). */
abstract class SlotIterator extends BaseIterator implements Iterator {
	protected final BackingMap10 map;

	SlotIterator(EntryOwner7 owner, BackingMap10 map) {
		super(map);
		this.map = map;
	}

	protected abstract Object fetch(int index);

	@Override
	public Object next() {
		advance();
		return fetch(index);
	}
}
