package unnamed;

import java.io.Serializable;

/** Read-only view of a List2 (bytes): reads go to the wrapped list, every write throws. */
public class ListWrapper implements List2, Serializable {
	private static final long serialVersionUID = 1L;
	final List2 list;

	public ListWrapper(List2 list) {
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
	public byte get(int index) {
		return list.get(index);
	}

	@Override
	public byte set(int index, byte value) {
		throw new UnsupportedOperationException();
	}

	/** A read-only view of the wrapped list's sub-list. */
	@Override
	public List2 subList(int from, int to) {
		return new ListWrapper(list.subList(from, to));
	}
}
