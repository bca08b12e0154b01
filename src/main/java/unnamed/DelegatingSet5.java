/*
 * Set view over an ElementStore that subclasses complete with iterator, membership and removal;
 * size, emptiness and clear pass to the store, adding is refused, and bulk and array operations
 * walk the iterator.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

abstract class DelegatingSet5<E> extends AbstractSet<E> implements Iterable<E>, Set<E> {
	final ElementStore delegate;

	DelegatingSet5(ElementStore delegate) {
		this.delegate = delegate;
	}

	public abstract boolean containsItem(E obj);

	public abstract boolean removeItem(E obj);

	public boolean contains(Object obj) {
		return this.containsItem((E)obj);
	}

	public boolean remove(Object obj) {
		return this.removeItem((E)obj);
	}

	public void clear() {
		this.delegate.clear();
	}

	public boolean add(E e) {
		throw new UnsupportedOperationException();
	}

	public int size() {
		return this.delegate.size();
	}

	public boolean isEmpty(){
		return this.delegate.isEmpty();
	}

	public boolean addAll(Collection<? extends E> c) {
		throw new UnsupportedOperationException();
	}

	public boolean retainAll(Collection<?> c) {
		boolean b = false;
		Iterator<E> iterator = this.iterator();

		// Removes through the iterator, so the subclass iterator must support remove; the result
		// is true if anything was dropped.
		while(iterator.hasNext()) {
			if (!c.contains(iterator.next())) {
				iterator.remove();
				b = true;
			}
		}

		return b;
	}

	public Object[] toArray() {
		Object[] anything = new Object[this.size()];
		Iterator<E> iterator = this.iterator();
		int i = 0;

		while(iterator.hasNext()) {
			anything[i] = iterator.next();
			++i;
		}

		return anything;
	}

	public <T> T[] toArray(T[] anything) {
		int i = this.size();
		if (anything.length < i) {
			// Too small: allocates a fresh array of the same component type and exactly this size.
			anything = (T[]) Array.newInstance(anything.getClass().getComponentType(), i);
		}

		Iterator<E> iterator = this.iterator();
		Object[] arrayToFill = anything;

		for(int m = 0; m < i; ++m) {
			arrayToFill[m] = iterator.next();
		}

		// Marks the end with null when the given array had spare room, e.g. length 5 for 3
		// elements sets index 3.
		if (anything.length > i) {
			anything[i] = null;
		}

		return anything;
	}

}
