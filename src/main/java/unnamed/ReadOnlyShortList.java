package unnamed;

import java.io.Serializable;

/** Read-only view of a ListView (shorts): reads go to the wrapped list, every write throws. */
public class ReadOnlyShortList implements ListView, Serializable {
	private static final long serialVersionUID = 1L;
	final ListView list;

	public ReadOnlyShortList(ListView list) {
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
	public short get(int index) {
		return list.get(index);
	}

	@Override
	public short set(int index, short value) {
		throw new UnsupportedOperationException();
	}

	/** A read-only view of the wrapped list's sub-list. */
	@Override
	public ListView subList(int from, int to) {
		return new ReadOnlyShortList(list.subList(from, to));
	}
}
