package unnamed;

import java.io.Serializable;

/** Synchronized view of a ListStorage (doubles): calls hold mutex (this view, unless another lock is given). */
public class SynchronizedList implements ListStorage, Serializable {
	private static final long serialVersionUID = 1L;
	final ListStorage list;
	final Object mutex;

	public SynchronizedList(ListStorage list) {
		if (list == null) {
			throw new NullPointerException();
		}
		this.list = list;
		this.mutex = this;
	}

	public SynchronizedList(ListStorage list, Object mutex) {
		this.list = list;
		this.mutex = mutex;
	}

	@Override
	public int size() {
		synchronized (mutex) {
			return list.size();
		}
	}

	@Override
	public double get(int index) {
		synchronized (mutex) {
			return list.get(index);
		}
	}

	@Override
	public double set(int index, double value) {
		synchronized (mutex) {
			return list.set(index, value);
		}
	}

	/** The sub-list view locks on the same mutex. */
	@Override
	public ListStorage subList(int from, int to) {
		synchronized (mutex) {
			return new SynchronizedList(list.subList(from, to), mutex);
		}
	}
}
