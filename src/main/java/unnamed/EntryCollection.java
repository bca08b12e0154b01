package unnamed;

import java.util.AbstractSet;

/**
 * View over a custom-hashed object map: size and clearing go to the map, removal to removeValue;
 * adding is unsupported.
 */
public abstract class EntryCollection<E> extends AbstractSet<E> {
	final Context3 source;

	protected EntryCollection(Context3 source) {
		this.source = source;
	}

	public boolean removeValue(Object o) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean remove(Object o) {
		return removeValue(o);
	}

	@Override
	public int size() {
		return source.size();
	}

	@Override
	public boolean isEmpty() {
		return source.isEmpty();
	}

	@Override
	public void clear() {
		source.clear();
	}

	@Override
	public boolean add(E e) {
		throw new UnsupportedOperationException();
	}
}
