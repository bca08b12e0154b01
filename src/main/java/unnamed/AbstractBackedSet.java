/*
 * A Set view over a BackingMap that supports reading and removal but not adding. Size, emptiness
 * and clear go straight to the backing map. Iteration, membership and removal are left to
 * subclasses through iterator, containsElement and removeElement. toArray and retainAll are built
 * on the subclass iterator, so they rely on it yielding as many elements as size() reports and on
 * its remove.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

abstract class AbstractBackedSet<E> extends AbstractSet<E> implements Iterable<E>, Set<E> {

    final BackingMap backing;

    AbstractBackedSet(BackingMap backing) {
        this.backing = backing;
    }

    @Override
    public abstract Iterator<E> iterator();

    public abstract boolean removeElement(E obj);

    public abstract boolean containsElement(E obj);

    @Override
    public boolean contains(Object o) {
        // The cast is unchecked under erasure, so an argument of the wrong type reaches
        // containsElement as is rather than failing here.
        return containsElement((E) o);
    }

    @Override
    public boolean remove(Object o) {
        return removeElement((E) o);
    }

    @Override
    public void clear() {
        backing.clear();
    }

    @Override
    public boolean add(E o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int size() {
        return backing.size();
    }

    @Override
    public Object[] toArray() {

        Object[] os = new Object[size()];

        Iterator<E> iterator = iterator();
        for (int i = 0; iterator.hasNext(); i++) os[i] = iterator.next();

        return os;
    }

    @Override
    public <T> T[] toArray(T[] objects) {
        final int size = size();
        if (objects.length < size) {
            // Reflection keeps the runtime component type, so a String[0] argument comes back as a
            // String[size].
            objects = (T[]) Array.newInstance(objects.getClass().getComponentType(), size);
        }
        final Iterator it = iterator();
        Object[] result = objects;
        for (int i = 0; i < size; i++) result[i] = it.next();
        // A larger caller array gets null just after the last element, marking where the set's
        // contents end.
        if (objects.length > size) objects[size] = null;
        return objects;
    }

    @Override
    public boolean isEmpty() {
        return backing.isEmpty();
    }

    @Override
    public boolean addAll(Collection<? extends E> coll) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean retainAll(Collection<?> coll) {

        boolean modified = false;
        Iterator it = iterator();
        while (it.hasNext()) {
            if (!coll.contains(it.next())) {
                // Removing through the iterator lets the subclass update the backing map while the
                // walk continues.
                it.remove();
                modified = true;
            }
        }
        return modified;
    }

}
