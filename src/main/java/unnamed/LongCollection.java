package unnamed;

import java.io.Serializable;

/** Read-only view of a long-keyed long map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class LongCollection implements Serializable {
	private static final long serialVersionUID = 1L;
	final TickTable source;

	public LongCollection(TickTable source) {
		if (source == null) {
			throw new NullPointerException();
		}
		this.source = source;
	}

	public int size() {
		return source.size();
	}

	public long get(long key) {
		return source.get(key);
	}

	public boolean containsKey(long key) {
		return source.containsKey(key);
	}

	public TickSource iterator() {
		return new LongIteratorWrapper(this);
	}
}
