/*
 * Set view over a backing collection. Subclasses supply iteration, lookup and removal, while size,
 * emptiness and clear go straight to the delegate. Additions are rejected. toArray and retainAll
 * are built on the subclass iterator, so that iterator must yield exactly size() elements and
 * support remove.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

abstract class DelegatingSet10<E> extends AbstractSet<E> implements Iterable<E>, Set<E> {
    public abstract Iterator<E> iterator();

    public abstract boolean removeElement(E object);

    public abstract boolean containsElement(E object);

    final BackingCollection6 delegate;

    DelegatingSet10(BackingCollection6 c) {
        this.delegate = c;
    }

    public boolean contains(Object object) {
        // Unchecked cast: an object of the wrong type reaches containsElement as is, and the
        // subclass decides.
        return this.containsElement((E) object);
    }

    public boolean remove(Object object) {
        return this.removeElement((E) object);
    }

    public void clear() {
        this.delegate.clear();
    }

    public boolean add(E object) {
        throw new UnsupportedOperationException();
    }

    public int size() {
        return this.delegate.size();
    }

    public Object[] toArray() {
        // Sized from the delegate, so an iterator yielding more than size() elements would overrun
        // the array.
        Object[] objectArray = new Object[this.size()];
        Iterator iterator2 = this.iterator();
        int n = 0;
        while (iterator2.hasNext()) {
            objectArray[n] = iterator2.next();
            ++n;
        }
        return objectArray;
    }

    public <T> T[] toArray(T[] objectArray) {
        int n = this.size();
        if (objectArray.length < n) {
            // An array that is too small is replaced by a new one with the same component type and
            // the exact length.
            objectArray = (T[]) (Object[])Array.newInstance(objectArray.getClass().getComponentType(), n);
        }
        Iterator iterator2 = this.iterator();
        Object[] objectArray2 = objectArray;
        int n2 = 0;
        while (n2 < n) {
            objectArray2[n2] = iterator2.next();
            ++n2;
        }
        if (objectArray.length > n) {
            // Marks the end of the data. For example, size 2 copied into a length-5 array sets
            // index 2 to null.
            objectArray[n] = null;
        }
        return objectArray;
    }

    public boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    public boolean addAll(Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    public boolean retainAll(Collection<?> collection) {
        boolean bl = false;
        Iterator iterator2 = this.iterator();
        while (iterator2.hasNext()) {
            if (collection.contains(iterator2.next())) continue;
            // Removes through the iterator so the set is not changed behind it.
            iterator2.remove();
            bl = true;
        }
        return bl;
    }
}
