/*
 * A read-and-remove set view over a Store. Size, emptiness and clear go straight to the store,
 * while membership and removal go to the subclass hooks through unchecked casts. Adding is always
 * refused. Both toArray methods and retainAll walk the subclass iterator, so they rely on it
 * yielding as many elements as the store reports.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

abstract class BackedSet2<E> extends AbstractSet<E> implements Iterable<E>, Set<E> {
	final Store backing;

	BackedSet2(Store backing) {
		this.backing = backing;
	}

	public abstract boolean removeElement(E element);

	public abstract boolean containsElement(E element);

	@Override
	public boolean contains(Object o) {
		return this.containsElement((E) o);
	}

	@Override
	public boolean remove(Object o) {
		return this.removeElement((E) o);
	}

	@Override
	public void clear() {
		this.backing.clear();
	}

	@Override
	public boolean add(E e) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int size() {
		return this.backing.size();
	}

	@Override
	public Object[] toArray() {
		Object[] result = new Object[this.size()];
		Iterator i = this.iterator();
		int index = 0;
		while (i.hasNext()) {
			result[index] = i.next();
			++index;
		}
		return result;
	}

	@Override
	public <T> T[] toArray(T[] a) {
		int size = this.size();
		if (a.length < size) {
			// When the caller's array is too short, a new array of the same component type and
			// exactly size slots is made by reflection.
			a = (T[]) (Object[])Array.newInstance(a.getClass().getComponentType(), size);
		}
		Iterator i = this.iterator();
		Object[] result = a;
                int index = 0;
		// The loop is bounded by size rather than hasNext, so the iterator must yield at least
		// size elements.
		while (index < size) {
			result[index] = i.next();
			++index;
		}
		// For example, size 2 with a length-5 array sets a[2] to null, marking where the contents
		// end.
		if (a.length > size) {
			a[size] = null;
		}
		return a;
	}

	@Override
	public boolean isEmpty() {
		return this.backing.isEmpty();
	}

	@Override
	public boolean addAll(Collection<? extends E> c) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean retainAll(Collection<?> c) {
		boolean modified = false;
		// Each removal goes through the iterator's remove, so the subclass iterator must support
		// it.
		for (Iterator i = this.iterator(); i.hasNext();) {
			if (c.contains(i.next())) continue;
			i.remove();
			modified = true;
		}
		return modified;
	}
}
