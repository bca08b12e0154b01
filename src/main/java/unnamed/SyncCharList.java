package unnamed;

import java.io.Serializable;

/** Synchronized view of a ElementList (chars): calls hold mutex (this view, unless another lock is given). */
public class SyncCharList implements ElementList, Serializable {
	private static final long serialVersionUID = 1L;
	final ElementList list;
	final Object mutex;

	public SyncCharList(ElementList list) {
		if (list == null) {
			throw new NullPointerException();
		}
		this.list = list;
		this.mutex = this;
	}

	public SyncCharList(ElementList list, Object mutex) {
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
	public char get(int index) {
		synchronized (mutex) {
			return list.get(index);
		}
	}

	@Override
	public char set(int index, char value) {
		synchronized (mutex) {
			return list.set(index, value);
		}
	}

	/** The sub-list view locks on the same mutex. */
	@Override
	public ElementList subList(int from, int to) {
		synchronized (mutex) {
			return new SyncCharList(list.subList(from, to), mutex);
		}
	}
}
