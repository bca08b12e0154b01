package unnamed;

import java.io.Serializable;

/** Read-only view of a float-keyed byte map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class ByteSource4 implements Serializable {
	private static final long serialVersionUID = 1L;
	final EntryList inner;

	public ByteSource4(EntryList inner) {
		if (inner == null) {
			throw new NullPointerException();
		}
		this.inner = inner;
	}

	public int size() {
		return inner.size();
	}

	public byte get(float key) {
		return inner.get(key);
	}

	public boolean containsKey(float key) {
		return inner.containsKey(key);
	}

	public MeasurableRatio iterator() {
		return new DelegatingIterator4(this);
	}
}
