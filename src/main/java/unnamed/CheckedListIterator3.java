package unnamed;

import java.util.ConcurrentModificationException;

class CheckedListIterator3 extends BaseIterator implements DoubleValueProvider {

	final ItemList list;

	CheckedListIterator3(final ItemList p, final ByteTable p1) {

		super(p1);
		list = p;

	}

	@Override
	public double getScale() {

		refresh();
		return list.scales[cursor];

	}

	@Override
	public void remove() {

		if (expectedSize != items.size()) {

			throw new ConcurrentModificationException();

		}

		try {

			items.beginUpdate();
			list.removeAt(cursor);

		} finally {

			items.setAll(false);

		}

		// Keeps the count in step with this one removal, so the next size check still passes.
		--expectedSize;

	}

}
