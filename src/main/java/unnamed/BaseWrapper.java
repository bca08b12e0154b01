package unnamed;

import java.io.Serializable;

/** Synchronized view of a short set: calls hold lock (this view, unless another lock is given). */
public class BaseWrapper implements Collection4, Serializable {
	private static final long serialVersionUID = 1L;
	final Collection4 collection;
	final Object lock;

	public BaseWrapper(Collection4 collection) {
		if (collection == null) {
			throw new NullPointerException();
		}
		this.collection = collection;
		this.lock = this;
	}

	public BaseWrapper(Collection4 collection, Object lock) {
		this.collection = collection;
		this.lock = lock;
	}

	/** Not locked: the caller holds lock while iterating. */
	@Override
	public ShortProvider iterator() {
		return collection.iterator();
	}

	@Override
	public String toString() {
		synchronized (lock) {
			return collection.toString();
		}
	}
}
