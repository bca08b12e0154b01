package unnamed;

import java.io.Serializable;

/** Synchronized view of a char set: calls hold mutex (this view, unless another lock is given). */
public class LockedBase implements CharHashSet, Serializable {
	private static final long serialVersionUID = 1L;
	final CharHashSet collection;
	final Object mutex;

	public LockedBase(CharHashSet collection) {
		if (collection == null) {
			throw new NullPointerException();
		}
		this.collection = collection;
		this.mutex = this;
	}

	public LockedBase(CharHashSet collection, Object mutex) {
		this.collection = collection;
		this.mutex = mutex;
	}

	@Override
	public String toString() {
		synchronized (mutex) {
			return collection.toString();
		}
	}
}
