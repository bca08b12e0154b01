package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

/** The values of a long-keyed object map as a collection: removing through its iterator removes the entry. */
class DataBlock<V> extends AbstractCollection<V> {
	final Cursor4<V> table;

	DataBlock(Cursor4<V> table) {
		this.table = table;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Iterator<V> iterator() {
		return new ByteFilterIterator(this, table);
	}

	@Override
	public int size() {
		return table.size();
	}
}
