/*
 * A set view over a BackingMap7: size, emptiness and clearing go straight to the backing map,
 * while membership and removal go to the abstract containsElement and removeElement that
 * subclasses supply. Adding always throws, so the set can only shrink. Iteration comes from the
 * subclass's iterator, and toArray and retainAll depend on it. retainAll also needs that iterator
 * to support remove.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

abstract class BackedSet<E>
        extends AbstractSet<E>
        implements Iterable<E>, Set<E> {

    final BackingMap7 backing;

    BackedSet(BackingMap7 backing) {
        super();
        this.backing = backing;
    }

    public abstract boolean removeElement(E element);

    public abstract boolean containsElement(E element);

    @Override
    public boolean contains(Object element) {
        // The cast is unchecked, so an object of another type reaches containsElement as is.
        return this.containsElement((E) element);
    }

    @Override
    public boolean remove(Object element) {
        return this.removeElement((E) element);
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
        Iterator iterator = this.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            result[index] = iterator.next();
            ++index;
        }
        return result;
    }

    @Override
    public <T> T[] toArray(T[] array) {
        int size = this.size();
        if (array.length < size) {
            // A new array of the same component type is allocated only when the given one is too
            // short.
            array = (T[]) (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        Iterator iterator = this.iterator();
        Object[] target = array;
        // This loop expects the iterator to yield at least size elements.
        for (int i = 0; i < size; ++i) {
            target[i] = iterator.next();
        }
        // For example, with size 3 and length 5, slots 0 to 2 are filled, slot 3 becomes null and
        // slot 4 is left as it was.
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    @Override
    public boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        boolean changed = false;
        Iterator iterator = this.iterator();
        while (iterator.hasNext()) {
            if (collection.contains(iterator.next())) continue;
            // Removal goes through the iterator, which skips the elements that the given
            // collection still holds.
            iterator.remove();
            changed = true;
        }
        return changed;
    }
}
