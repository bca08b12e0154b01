package unnamed;

import java.io.Serializable;

/** Read-only view of a ListStorage (doubles): reads go to the wrapped list, every write throws. */
public class AbstractImmutableList implements ListStorage, Serializable {
	private static final long serialVersionUID = 1L;
	final ListStorage storage;

	public AbstractImmutableList(ListStorage list) {
		if (list == null) {
			throw new NullPointerException();
		}
		this.storage = list;
	}

	@Override
	public int size() {
		return storage.size();
	}

	@Override
	public double get(int index) {
		return storage.get(index);
	}

	@Override
	public double set(int index, double value) {
		throw new UnsupportedOperationException();
	}

	/** A read-only view of the wrapped list's sub-list. */
	@Override
	public ListStorage subList(int from, int to) {
		return new AbstractImmutableList(storage.subList(from, to));
	}
}
