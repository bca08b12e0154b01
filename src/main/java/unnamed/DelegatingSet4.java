/*
 * A read-only-for-insertion Set view whose size, emptiness and clearing come straight from a
 * ListBacking delegate. Membership tests and removal go to abstract element-typed methods that
 * subclasses implement along with the iterator. Array conversion and retainAll are built on that
 * iterator.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

abstract class DelegatingSet4<E> extends AbstractSet<E> implements Iterable<E>, Set<E> {
    final ListBacking delegate;

    DelegatingSet4(ListBacking delegate) {
        this.delegate = delegate;
    }

    @Override
    public abstract Iterator<E> iterator();

    public abstract boolean removeElement(E o);

    public abstract boolean containsElement(E o);

    @SuppressWarnings("unchecked")
    @Override
    public boolean contains(Object o) {
        // Because of erasure the cast to E does no check at runtime, so an argument of the wrong
        // type still reaches containsElement.
        return containsElement((E)o);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean remove(Object o) {
        return removeElement((E)o);
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public boolean add(E e) {
        // Elements can only enter through the delegate; adding through this view always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public Object[] toArray() {
        Object[] array = new Object[size()];
        int i = 0;
        for(Iterator<?> iterator = iterator(); iterator.hasNext(); i++)
            array[i] = iterator.next();
        return array;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T[] toArray(T[] array) {
        int size = size();
        if (array.length < size) {
            // A too-small array is replaced by a new one of the same component type with exactly
            // size() slots.
            array = (T[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        Iterator<?> iterator = iterator();
        Object[] elements = array;
        // Assumes the iterator yields at least size() elements.
        for (int k = 0; k < size; k++) {
            elements[k] = iterator.next();
        }
        if (array.length > size) {
            // One null marks the end when the array is larger, e.g. length 5 and size 3 sets index
            // 3 to null.
            array[size] = null;
        }
        return array;
    }

    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public boolean addAll(Collection<? extends E> objects) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean retainAll(Collection<?> objects) {
        boolean changed = false;
        for(Iterator<?> it = iterator(); it.hasNext();) {
            if(!objects.contains(it.next())) {
                // Removal goes through the subclass iterator, so retainAll depends on that
                // iterator supporting remove.
                it.remove();
                changed = true;
            }
        }
        return changed;
    }
}
