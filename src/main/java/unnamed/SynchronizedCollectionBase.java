/*
 * Wraps a CollectionView so that every call except iterator runs inside synchronized on one lock
 * object. That lock is either the wrapper itself or an object shared with other views. Iteration
 * is left to the caller, who must hold the same lock while walking the collection.
 */
package unnamed;

import java.io.Serializable;

/** Synchronized view of an int collection: calls hold lock (this view, unless another lock is given). */
public class SynchronizedCollectionBase implements CollectionView, Serializable {
	private static final long serialVersionUID = 1L;
	final CollectionView collection;
	final Object lock;

	public SynchronizedCollectionBase(CollectionView collection) {
		if (collection == null) {
			// Only this constructor checks for null; the shared-lock constructor takes its
			// collection as given.
			throw new NullPointerException();
		}
		this.collection = collection;
		// Locking on the wrapper lets callers synchronize on it to guard their iteration.
		this.lock = this;
	}

	public SynchronizedCollectionBase(CollectionView collection, Object lock) {
		this.collection = collection;
		// A shared lock lets several views of one collection exclude each other.
		this.lock = lock;
	}

	@Override
	public int size() {
		synchronized (lock) {
			return collection.size();
		}
	}

	@Override
	public void clear() {
		synchronized (lock) {
			collection.clear();
		}
	}

	@Override
	public boolean addValue(int value) {
		synchronized (lock) {
			return collection.addValue(value);
		}
	}

	@Override
	public boolean containsValue(int value) {
		synchronized (lock) {
			return collection.containsValue(value);
		}
	}

	@Override
	public boolean removeValue(int value) {
		synchronized (lock) {
			return collection.removeValue(value);
		}
	}

	/** Not locked: the caller holds lock while iterating. */
	@Override
	public Countable iterator() {
		// The iterator is returned bare, and its calls take no lock.
		return collection.iterator();
	}

	@Override
	public String toString() {
		synchronized (lock) {
			return collection.toString();
		}
	}
}
