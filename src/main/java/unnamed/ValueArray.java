package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

/** The values of an object hash map as a collection: removing through its iterator removes the entry. */
class ValueArray<V> extends AbstractCollection<V> {
	final BackingMap4<?, V> data;

	ValueArray(BackingMap4<?, V> data) {
		this.data = data;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Iterator<V> iterator() {
		return new IndexedValueView(this, data);
	}

	@Override
	public int size() {
		return data.size();
	}

	@Override
	public boolean contains(Object value) {
		return data.containsValue(value);
	}

	@Override
	public void clear() {
		data.clear();
	}
}
