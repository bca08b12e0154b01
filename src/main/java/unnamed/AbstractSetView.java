package unnamed;

import java.util.AbstractSet;

/**
 * Set view over an object hash table: size, emptiness and clearing go to the table; adding is
 * unsupported.
 */
public abstract class AbstractSetView<E> extends AbstractSet<E> {
	final ChunkSource table;

	protected AbstractSetView(ChunkSource table) {
		this.table = table;
	}

	@Override
	public int size() {
		return table.size();
	}

	@Override
	public boolean isEmpty() {
		return table.isEmpty();
	}

	@Override
	public void clear() {
		table.clear();
	}

	@Override
	public boolean add(E e) {
		throw new UnsupportedOperationException();
	}
}
