package unnamed;

import java.io.Serializable;

/** Read-only view of an object-keyed int map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class SequenceView<K> implements Serializable {
	private static final long serialVersionUID = 1L;
	final Accessor<K> backing;

	public SequenceView(Accessor<K> backing) {
		if (backing == null) {
			throw new NullPointerException();
		}
		this.backing = backing;
	}

	public int size() {
		return backing.size();
	}

	public KeyedIndex iterator() {
		return new DelegatingIterator6(this);
	}

	@Override
	public String toString() {
		return backing.toString();
	}
}
