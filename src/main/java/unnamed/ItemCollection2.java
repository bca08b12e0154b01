package unnamed;

import java.io.Serializable;

/** Read-only view of a double-to-float map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class ItemCollection2 implements Serializable {
	private static final long serialVersionUID = 1L;
	final ItemStore source;

	public ItemCollection2(ItemStore source) {
		this.source = source;
	}

	public int size() {
		return source.size();
	}

	public float get(double key) {
		return source.get(key);
	}

	public Cursor5 iterator() {
		return new DelegatingFloatIterator(this);
	}
}
