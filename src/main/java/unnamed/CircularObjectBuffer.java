/*
 * Keeps the most recent objects in a fixed-size ring under a read-write lock: enqueue writes at
 * writeIndex and advances it, and toArray walks back size slots from writeIndex to copy them
 * oldest first.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CircularObjectBuffer
{
	private final Object[] elements;
	private final Class elementType;
	private final ReadWriteLock lock = new ReentrantReadWriteLock();
	
	private int size;
	private int writeIndex;
	private static final String CLASS_ID = "CL_00001868";
	
	

	public CircularObjectBuffer(Class componentType, int capacity)
	{
		elementType = componentType;
		elements = (Object[]) Array.newInstance(componentType, capacity);
	}

	public Object enqueue(Object o)
	{
		this.lock.writeLock().lock();
		elements[writeIndex] = o;
		// Wraps to 0 after the last slot, so once full each write overwrites the oldest element
		// and size stays at capacity.
		writeIndex = (writeIndex + 1) % capacity();
		if (size < capacity())
			size++;
		this.lock.writeLock().unlock();
		return o;
	}
	
	public int capacity()
	{
		int i;
		this.lock.readLock().lock();
		i = elements.length;
		this.lock.readLock().unlock();
		return i;
	}
	
	// Returns the stored elements from oldest to newest.
	public Object[] toArray()
	{
		Object[] arr = (Object[]) Array.newInstance(elementType, size);
		
		this.lock.readLock().lock();
		for (int i = 0; i < size ; i++)
		{
			// Java's % keeps the sign, so with capacity 3, writeIndex 1 and size 3, i=0 gives -2,
			// corrected below to slot 1.
			int ri = (writeIndex - size + i) % capacity();
			if (ri < 0) ri += capacity();
			arr[i] = elements[ri];
		}
		this.lock.readLock().unlock();
		
		return arr;
	}

}
