package unnamed;

import java.util.ConcurrentModificationException;

/**
 * {@linkplain ItemList9} implementation of the {@link ByteReader} interface.
 */
class BoundedListCursor extends BaseIterator implements ByteReader {

    final ItemList9 list;

    BoundedListCursor(ItemList9 list, ByteTable bt) {
		super(bt);
		this.list = list;
	}

    @Override
    public byte readByte() {
        checkForComodification();
        return list.elements[index];
    }

    @Override
    public void remove() {
        if (expectedSize != table.size()) {
            throw new ConcurrentModificationException();
        }
        try {
            table.beginModification();
            list.remove(index);
        } finally {
            table.setModifying(false);
        }
        // This is reached only after a successful removal, so this cursor's own change won't trip
        // the size check.
        --expectedSize;
    }
}
