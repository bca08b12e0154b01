/*
 * Gives a read-only-for-insertion Set view over a BackingMap. Size, emptiness and clear go
 * straight to the delegate. Membership and removal go to the subclass through containsElement and
 * removeElement. retainAll and both toArray forms are built on the subclass's iterator.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

abstract class DelegatingSet<E> extends AbstractSet<E> implements Iterable<E>, Set<E> {
	final BackingMap delegate;

	DelegatingSet(BackingMap c) {
		this.delegate = c;
	}

	public abstract boolean removeElement(E object);

	public abstract boolean containsElement(E object);

	@Override
	public boolean contains(Object object) {
		// The cast is unchecked at runtime, so containsElement receives whatever object the caller
		// passes.
		return containsElement((E) object);
	}

	@Override
	public boolean remove(Object object) {
		return removeElement((E) object);
	}

	@Override
	public void clear() {
		this.delegate.clear();
	}

	@Override
	public boolean add(E object) {
		// Elements exist only through the delegate, so adding through the view always throws.
		throw new UnsupportedOperationException();
	}

	@Override
	public int size() {
		return this.delegate.size();
	}

	@Override
	public boolean isEmpty() {
		return this.delegate.isEmpty();
	}

	@Override
	public boolean addAll(Collection<? extends E> collection) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean retainAll(Collection<?> collection) {
		boolean bl = false;

		// Needs the subclass iterator to support remove; the result is true if at least one
		// element was dropped.
		for (Iterator iterator = iterator(); iterator.hasNext();) {
			Object object = iterator.next();
			if (!collection.contains(object)) {
				iterator.remove();
				bl = true;
			}
		}

		return bl;
	}

	@Override
	public Object[] toArray() {
		// Assumes the iterator yields exactly size() elements.
		Object[] objects = new Object[size()];
		Iterator iterator = iterator();
		int i = 0;

		while (iterator.hasNext()) {
			objects[i] = iterator.next();
			i++;
		}

		return objects;
	}

	@Override
	public <T> T[] toArray(T[] object) {
		int i = size();
		T[] object2 = object;
		// A too-small array is replaced by a new one of the same component type, created
		// reflectively.
		if (object.length < i) {
			Class<?> componentType = object.getClass().getComponentType();
			object2 = (T[]) Array.newInstance(componentType, i);
		}

		Iterator iterator = iterator();
		Object[] target = object2;

		for (int j = 0; j < i; j++) {
			target[j] = iterator.next();
		}

		// With length 5 and size 3, indices 0 to 2 are filled and index 3 is set to null, marking
		// the end as the Collection contract requires.
		if (object.length > i) {
			object[i] = null;
		}

		return object2;
	}
}
