/*
 * Keeps a set of objects in one slot array that the base table probes through keyArray and
 * newKeys, with unused slots marked FREE or REMOVED. The base class finds slots; add, remove and
 * the iteration methods build on that, and the bulk Set methods are built from add, remove,
 * contains and the iterator.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/** Hash set of objects: the object key table alone. */
public class Scope<E> extends ChunkSource implements Set<E> {
	/**
	 * Entries equal to FREE or REMOVED hold no element.
	 */
	public transient Object[] elements;

	@Override
	protected Object[] keyArray() {
		return elements;
	}

	@Override
	protected void newKeys(int capacity) {
		elements = new Object[capacity];
	}

	@Override
	public boolean add(E element) {
		// A non-negative index means the element is already present; otherwise the free slot comes
		// back as -slot - 1, so -5 means slot 4.
		int i = insertionIndex(element);
		if (i >= 0) {
			return false;
		}
		claim(-i - 1, element);
		return true;
	}

	@Override
	public boolean remove(Object element) {
		// Negative means the element is absent, so nothing changes.
		int i = indexOf(element);
		if (i < 0) {
			return false;
		}
		removeAt(i);
		return true;
	}

	@Override
	public Iterator<E> iterator() {
		return new ElementIterator2<E>(this);
	}

	/** Visits every element until the filter returns false; true when all were visited. */
	@SuppressWarnings("unchecked")
	public boolean forEach(ItemFilter<? super E> filter) {
		// Walks the slots from last to first, skipping both markers, and stops at the first
		// element the filter rejects.
		for (int i = elements.length; i-- > 0;) {
			if (elements[i] != FREE && elements[i] != REMOVED && !filter.test((E) elements[i])) {
				return false;
			}
		}
		return true;
	}

	@Override
	public Object[] toArray() {
		Object[] result = new Object[size()];
		int j = 0;
		for (E e : this) {
			result[j++] = e;
		}
		return result;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T[] toArray(T[] array) {
		Object[] all = toArray();
		// An array too short is replaced by a new one of its runtime type; a longer one gets null
		// just after the last element.
		if (array.length < all.length) {
			return (T[]) Arrays.copyOf(all, all.length, array.getClass());
		}
		System.arraycopy(all, 0, array, 0, all.length);
		if (array.length > all.length) {
			array[all.length] = null;
		}
		return array;
	}

	@Override
	public boolean containsAll(Collection<?> other) {
		for (Object o : other) {
			if (!contains(o)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean addAll(Collection<? extends E> other) {
		boolean changed = false;
		for (E e : other) {
			changed |= add(e);
		}
		return changed;
	}

	@Override
	public boolean removeAll(Collection<?> other) {
		boolean changed = false;
		for (Object o : other) {
			changed |= remove(o);
		}
		return changed;
	}

	@Override
	public boolean retainAll(Collection<?> other) {
		boolean changed = false;
		Iterator<E> it = iterator();
		while (it.hasNext()) {
			if (!other.contains(it.next())) {
				it.remove();
				changed = true;
			}
		}
		return changed;
	}

	@Override
	public boolean equals(Object other) {
		// Equal sizes plus containing every element of the other set means both hold the same
		// elements.
		return other instanceof Set && ((Set<?>) other).size() == size() && containsAll((Set<?>) other);
	}

	@Override
	public int hashCode() {
		Accumulator sum = new Accumulator(this);
		forEach(sum);
		return sum.getCount();
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder().append('{');
		forEach(new DelimitedAppender(this, builder));
		return builder.append('}').toString();
	}
}
