/*
 * A Set view whose size, emptiness and clearing go straight to the shared BackingStore, while
 * membership, removal and iteration come from a subclass through containsItem, removeItem and
 * iterator(). Adding throws UnsupportedOperationException. Both toArray forms and retainAll are
 * built only on size() and iterator().
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * An abstract set view backed by a BackingStore; adding elements is not supported.
 * 
 * @param <E>
 *            Type of elements in this set.
 */
abstract class DelegatingSet7<E> extends AbstractSet<E>
		implements Iterable<E>, Set<E> {
	final BackingStore backing;

	DelegatingSet7(BackingStore backing) {
		super();
		this.backing = backing;
	}

	public abstract boolean removeItem(E item);

	public abstract boolean containsItem(E item);

	public boolean contains(Object object) {
		// The cast is unchecked, so an object of the wrong type is passed on to containsItem
		// without a ClassCastException here.
		return containsItem((E) object);
	}

	public boolean remove(Object element) {
		return removeItem((E) element);
	}

	public void clear() {
		backing.clear();
	}

	public boolean add(E arg0) {
		throw new UnsupportedOperationException();
	}

	public int size() {
		return backing.size();
	}

	public Object[] toArray() {
		int size = size();
		Object[] objectArray = new Object[size];
		Iterator<E> itr = iterator();
		int index = 0;

		while (itr.hasNext()) {
			objectArray[index++] = itr.next();
		}

		return objectArray;
	}

	public <T> T[] toArray(T[] newObjectArray) {
		int size = size();

		// A too-short array is swapped for one of the same component type with exactly size slots,
		// e.g. length 2 with size 5 gives a new array of 5.
		if (newObjectArray.length < size) {
			Class<?> element = newObjectArray.getClass().getComponentType();
			newObjectArray = (T[]) Array.newInstance(element, size);
		}

		Iterator<E> itr = iterator();
		T[] result = newObjectArray;
		for (int i = 0; i < size; i++) {
			result[i] = (T) itr.next();
		}

		// A longer array gets null just after the last element, e.g. length 8 with size 5 sets
		// index 5 to null.
		if (newObjectArray.length > size) {
			newObjectArray[size] = null;
		}

		return newObjectArray;
	}

	public boolean isEmpty() {
		return backing.isEmpty();
	}

	public boolean addAll(Collection<? extends E> arg0) {
		throw new UnsupportedOperationException();
	}

	public boolean retainAll(Collection<?> collection) {
		boolean modified = false;
		Iterator<E> itr = iterator();
		// Removal goes through the subclass iterator's remove, so that iterator must support it.
		while (itr.hasNext()) {
			if (!collection.contains(itr.next())) {
				itr.remove();
				modified = true;
			}
		}
		return modified;
	}

}
