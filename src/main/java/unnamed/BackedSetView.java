package unnamed;

import java.util.AbstractSet;

/**
 * Set view over an object hash map: size and clearing go to the map, membership and removal to
 * the subclass; adding is unsupported.
 */
public abstract class BackedSetView<E> extends AbstractSet<E> {
	final BackingMap4 backingMap;

	protected BackedSetView(BackingMap4 backingMap) {
		this.backingMap = backingMap;
	}

	public abstract boolean containsElement(Object o);

	public abstract boolean removeElement(Object o);

	@Override
	public boolean contains(Object o) {
		return containsElement(o);
	}

	@Override
	public boolean remove(Object o) {
		return removeElement(o);
	}

	@Override
	public int size() {
		return backingMap.size();
	}

	@Override
	public boolean isEmpty() {
		return backingMap.isEmpty();
	}

	@Override
	public void clear() {
		backingMap.clear();
	}

	@Override
	public boolean add(E e) {
		throw new UnsupportedOperationException();
	}
}
