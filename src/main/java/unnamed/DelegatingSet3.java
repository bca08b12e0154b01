/*
 * Presents a backing Accessor as a Set that can be read and removed from but not added to. Size,
 * emptiness and clearing go straight to the accessor, while membership and single removal go to
 * the abstract containsItem and removeItem that subclasses supply. Array conversion and retainAll
 * walk the subclass's iterator, so retainAll needs that iterator to support remove.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

abstract class DelegatingSet3<E> extends AbstractSet<E> implements Iterable<E>, Set<E> {
    /**
     * Receives the size, isEmpty and clear calls directly.
     */
    final Accessor delegate;

    DelegatingSet3(final Accessor delegate) {
        this.delegate = delegate;
    }

    public abstract boolean removeItem(final E p0);

    public abstract boolean containsItem(final E p0);

    @Override
    public boolean contains(final Object o) {
        // Because of erasure the cast to E checks nothing here, so an argument of the wrong type
        // reaches containsItem unchanged.
        return this.containsItem ((E) o);
    }

    @Override
    public boolean remove(final Object o) {
        return this.removeItem ((E) o);
    }

    @Override
    public void clear() {
        this.delegate.clear ();
    }

    @Override
    public boolean add(final E o) {
        throw new UnsupportedOperationException ();
    }

    @Override
    public int size() {
        return this.delegate.size ();
    }

    @Override
    public Object[] toArray() {
        // The array is sized before iterating, so the iterator must yield exactly size() elements:
        // fewer leave trailing nulls, more overflow the array.
        final Object[] array = new Object[this.size ()];
        int i = 0;
        for (final Iterator iterator = this.iterator (); iterator.hasNext (); ++ i) {
            array[i] = iterator.next ();
        }
        return array;
    }

    @Override
    public <T> T[] toArray(T[] copy) {
        final int size = this.size ();
        // A too-small array is replaced by one of the same runtime component type, for example
        // String[0] with 3 elements becomes a new String[3].
        if (copy.length < size) {
            copy = (T[]) Array.newInstance (copy.getClass ().getComponentType (), size);
        }
        final Iterator<E> iterator = (Iterator<E>) this.iterator ();
        // Writing through an Object[] alias still raises ArrayStoreException for an element the
        // real component type cannot hold.
        final Object[] array = copy;
        for (int i = 0; i < size; ++ i) {
            array[i] = iterator.next ();
        }
        // Marks the end of the elements when the given array is larger, for example length 5 with
        // size 3 sets copy[3] to null.
        if (copy.length > size) {
            copy[size] = null;
        }
        return copy;
    }

    @Override
    public boolean isEmpty() {
        return this.delegate.isEmpty ();
    }

    @Override
    public boolean addAll(final Collection<? extends E> collection) {
        throw new UnsupportedOperationException ();
    }

    @Override
    public boolean retainAll(final Collection<?> collection) {
        boolean b = false;
        final Iterator<E> iterator = (Iterator<E>) this.iterator ();
        while (iterator.hasNext ()) {
            final E e = iterator.next ();
            if (!collection.contains (e)) {
                // Removing through the iterator keeps iteration valid while elements are dropped.
                iterator.remove ();
                b = true;
            }
        }
        return b;
    }
}
