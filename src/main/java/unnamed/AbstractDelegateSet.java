/*
 * A Set view that refuses additions and hands size, emptiness and clearing straight to a shared
 * BackingSet, while subclasses supply membership, removal and iteration. Both array conversions
 * and retainAll walk the subclass iterator, so retainAll removes elements through that iterator's
 * remove.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

abstract class AbstractDelegateSet<E> extends AbstractSet<E> implements Iterable<E>, Set<E>
{
	final BackingSet backing;
	
	
	AbstractDelegateSet(BackingSet backing)
	{
		this.backing = backing;
	}
	
	
	/**
	 * contains and remove cast their Object argument to E without a check, so implementations may
	 * receive an item of another runtime type.
	 */
	public abstract boolean containsItem(E item);
	
	public abstract boolean removeItem(E item);
	
	
	@Override
	@SuppressWarnings("unchecked")
	public boolean contains(Object item)
	{
		return containsItem((E) item);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public boolean remove(Object item)
	{
		return removeItem((E) item);
	}
	
	@Override
	public void clear()
	{
		backing.clear();
	}
	
	/**
	 * Elements reach this view only through the backing set.
	 */
	@Override
	public boolean add(E item)
	{
		throw new UnsupportedOperationException();
	}
	
	@Override
	public int size()
	{
		return backing.size();
	}
	
	@Override
	public Object[] toArray()
	{
		Object[] array = new Object[size()];
		int index = 0;
		for (E e : this) array[index++] = e;
		return array;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T> T[] toArray(T[] array)
	{
		int size = size();
		// A too-short array is replaced by a new one of the same component type and exact size,
		// e.g. a length-0 String[] with size 3 gives a new String[3].
		if (array.length < size) array = (T[]) Array.newInstance(array.getClass().getComponentType(), size);
		Iterator<E> iter = iterator();
		for (int index = 0; index < size; index++) array[index] = (T) iter.next();
		// Ends the data with null when the caller's array is longer, e.g. size 2 into length 5
		// sets index 2 to null.
		if (array.length > size) array[size] = null;
		return array;
	}
	
	@Override
	public boolean isEmpty()
	{
		return backing.isEmpty();
	}
	
	@Override
	public boolean addAll(Collection<? extends E> c)
	{
		throw new UnsupportedOperationException();
	}
	
	@Override
	public boolean retainAll(Collection<?> c)
	{
		// Becomes true on the first removal; an empty c removes every element.
		boolean changed = false;
		Iterator<E> iter = iterator();
		while (iter.hasNext())
		{
			if (!c.contains(iter.next()))
			{
				iter.remove();
				changed = true;
			}
		}
		return changed;
	}
	
}
