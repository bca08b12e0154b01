package unnamed;

import java.io.Serializable;

/** Synchronized view of a BackingList (longs): calls hold mutex (this view, unless another lock is given). */
public class BaseList3 implements BackingList, Serializable {
	private static final long serialVersionUID = 1L;
	final BackingList list;
	final Object mutex;

	public BaseList3(BackingList list) {
		if (list == null) {
			throw new NullPointerException();
		}
		this.list = list;
		this.mutex = this;
	}

	public BaseList3(BackingList list, Object mutex) {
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
	public long get(int index) {
		synchronized (mutex) {
			return list.get(index);
		}
	}

	@Override
	public long set(int index, long value) {
		synchronized (mutex) {
			return list.set(index, value);
		}
	}

	/** The sub-list view locks on the same mutex. */
	@Override
	public BackingList subList(int from, int to) {
		synchronized (mutex) {
			return new BaseList3(list.subList(from, to), mutex);
		}
	}
}
