package unnamed;

import java.io.Serializable;

/** Read-only view of a BaseList2 (ints): reads go to the wrapped list, every write throws. */
public class BaseList implements BaseList2, Serializable {
	private static final long serialVersionUID = 1L;
	final BaseList2 list;

	public BaseList(BaseList2 list) {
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
	public int get(int index) {
		return list.get(index);
	}

	@Override
	public int set(int index, int value) {
		throw new UnsupportedOperationException();
	}

	/** A read-only view of the wrapped list's sub-list. */
	@Override
	public BaseList2 subList(int from, int to) {
		return new BaseList(list.subList(from, to));
	}
}
