package unnamed;

import java.io.Serializable;

/** Synchronized view of a BaseList2 (ints): calls hold mutex (this view, unless another lock is given). */
public class SyncList implements BaseList2, Serializable {
	private static final long serialVersionUID = 1L;
	final BaseList2 list;
	final Object mutex;

	public SyncList(BaseList2 list) {
		if (list == null) {
			throw new NullPointerException();
		}
		this.list = list;
		this.mutex = this;
	}

	public SyncList(BaseList2 list, Object mutex) {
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
	public int get(int index) {
		synchronized (mutex) {
			return list.get(index);
		}
	}

	@Override
	public int set(int index, int value) {
		synchronized (mutex) {
			return list.set(index, value);
		}
	}

	/** The sub-list view locks on the same mutex. */
	@Override
	public BaseList2 subList(int from, int to) {
		synchronized (mutex) {
			return new SyncList(list.subList(from, to), mutex);
		}
	}
}
