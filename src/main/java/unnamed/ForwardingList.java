package unnamed;

import java.io.Serializable;

/** Read-only view of a BackingList (longs): reads go to the wrapped list, every write throws. */
public class ForwardingList implements BackingList, Serializable {
	private static final long serialVersionUID = 1L;
	final BackingList list;

	public ForwardingList(BackingList list) {
		if (list == null) {
			throw new NullPointerException();
		}
		this.list = list;
	}

	@Override
	public int size() {
		return list.size();
	}

	@Override
	public long get(int index) {
		return list.get(index);
	}

	@Override
	public long set(int index, long value) {
		throw new UnsupportedOperationException();
	}

	/** A read-only view of the wrapped list's sub-list. */
	@Override
	public BackingList subList(int from, int to) {
		return new ForwardingList(list.subList(from, to));
	}
}
