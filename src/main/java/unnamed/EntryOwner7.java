package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

/** The values of a byte-keyed object map as a collection: removing through its iterator removes the entry. */
class EntryOwner7<V> extends AbstractCollection<V> {
	final BackingMap10<V> store;

	EntryOwner7(BackingMap10<V> store) {
		this.store = store;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Iterator<V> iterator() {
		return new EntryList4(this, store);
	}

	@Override
	public int size() {
		return store.size();
	}
}
