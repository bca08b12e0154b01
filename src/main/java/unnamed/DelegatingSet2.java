package unnamed;

import java.lang.reflect.Array;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * A set view over a backing container. Subclasses supply the element checks and removals and
 * the iterator, while size, emptiness and clearing are forwarded to the backing container.
 * Adding elements is not supported.
 *
 * @param <E> The type of object this set is going to handle
 */
abstract class DelegatingSet2<E> extends AbstractSet<E> implements Iterable<E>, Set<E> {

    //The backing container of the set.
    final BackingCollection backing;

    //Create a set over the specified backing container.
    DelegatingSet2(final BackingCollection c) {
        super();
        this.backing = c; //Use the backing container
    }

    /**
     * Remove a given element from the set. Returns if the element was successfully removed.
     *
     * @param o The object that is supposed to be removed.
     * @return If the given object was successfully removed from the set.
     */
    public abstract boolean removeElement(E o);

    /**
     * Checks whether a given element is present in the set.
     *
     * @param o The object that is being looked for.
     * @return If the given object was present in the set.
     */
    public abstract boolean containsElement(E o);

    /**
     * The cast is unchecked and erased at runtime, so an object of any type reaches
     * containsElement without a ClassCastException here.
     */
    @Override
    public boolean contains(final Object o) {
        //Delegate to the element handler that checks this.
        return this.containsElement((E) o);
    }

    /**
     * Same unchecked cast as in contains; removeElement receives the object as it is.
     */
    @Override
    public boolean remove(final Object o) {
        //Delegate to the element handler that removes it.
        return this.removeElement((E) o);
    }

    @Override
    public void clear() {
        //Just reset the whole backing container.
        this.backing.clear();
    }

    @Override
    public boolean add(final E o) {
        //It is never allowed to add an element to this set.
        throw new UnsupportedOperationException();
    }

    @Override
    public int size() {
        //Just return the containers size.
        return this.backing.size();
    }

    @Override
    public Object[] toArray() {
        //Initialize the array to the size and get the iterator to loop through the values.
        final Object[] os = new Object[this.size()];
        // Assumes the iterator yields exactly size() elements: one more overruns the array, fewer
        // leave null slots at the end.
        final Iterator<E> send = this.iterator();
        //Store the current first possible position.
        int last = 0;
        //Loop through every element and put it at the next position of the returned array.
        while (send.hasNext()) {
            os[last] = send.next();
            last++;
        }
        //Return the calculated values.
        return os;
    }

    @Override
    public <T> T[] toArray(final T[] os) {
        //Get the size of the array that will be stored and already cache it.
        final int size = this.size();
        //If the array in position is too small to hold all elements, create a new one to store
        //all elements in.
        final T[] arr;
        if (os.length < size) {
            // The new array keeps the runtime component type of the argument, e.g. a String[0]
            // gives a String[size].
            arr = (T[]) Array.newInstance(os.getClass().getComponentType(), size);
        } else {
            arr = os;
        }
        //Get the iterator for all elements.
        final Iterator<E> iter = this.iterator();
        //Put every element into the targeted container.
        for (int i = 0; i < size; ++i) {
            // next() is called exactly size times, so the iterator must yield at least size()
            // elements; extra ones are ignored.
            arr[i] = (T) iter.next();
        }
        //Mark the end of the elements with null if the array has room left.
        if (arr.length > size) {
            // Only the slot right after the elements is nulled, e.g. length 5 with 3 elements
            // clears index 3 and leaves index 4.
            arr[size] = null;
        }
        //Return the stored array.
        return arr;
    }

    @Override
    public boolean isEmpty() {
        //Just return if the data container is marked as empty.
        return this.backing.isEmpty();
    }

    @Override
    public boolean addAll(final Collection<? extends E> collection) {
        //It is never allowed to add a collection to this set.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean retainAll(final Collection<?> anotherSet) {
        // Removal goes through the iterator, so the subclass iterator must support remove().
        boolean modified = false;
        //Get the iterator over all elements.
        final Iterator<E> chars = this.iterator();
        //Loop though all elements.
        while (chars.hasNext()) {
            //Get the next.
            final E next = chars.next();
            //Check if the next element is not present in the targeted collection.
            if (!anotherSet.contains(next)) {
                //Then remove it from our set and mark the modifications.
                chars.remove();
                modified = true;
            }
        }
        //Return if any modifications have been done at all.
        return modified;
    }
}
