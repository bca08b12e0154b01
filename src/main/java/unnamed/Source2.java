package unnamed;

import java.io.Serializable;

/** Read-only view of a long-to-short map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class Source2 implements Serializable {
	private static final long serialVersionUID = 1L;
	final LongShortTable values;

	public Source2(LongShortTable values) {
		this.values = values;
	}

	public int size() {
		return values.size();
	}

	public short get(long key) {
		return values.get(key);
	}

	public ShortCounter iterator() {
		return new ShortIteratorAdapter(this);
	}
}
