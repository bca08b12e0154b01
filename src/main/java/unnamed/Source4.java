package unnamed;

import java.io.Serializable;

/** Read-only view of a long-to-int map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class Source4 implements Serializable {
	private static final long serialVersionUID = 1L;
	final LongIntTable parent;

	public Source4(LongIntTable parent) {
		this.parent = parent;
	}

	public int size() {
		return parent.size();
	}

	public int get(long key) {
		return parent.get(key);
	}

	public Timestamped iterator() {
		return new WrappedCursor(this);
	}
}
