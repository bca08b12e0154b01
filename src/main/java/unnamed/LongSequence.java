package unnamed;

import java.io.Serializable;

/** Read-only view of a double-to-long map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class LongSequence implements Serializable {
	private static final long serialVersionUID = 1L;
	final DoubleArrayList backing;

	public LongSequence(DoubleArrayList backing) {
		this.backing = backing;
	}

	public int size() {
		return backing.size();
	}

	public long get(double key) {
		return backing.get(key);
	}

	public PrimitiveLongIterator iterator() {
		return new ReadOnlyLongCursor(this);
	}
}
