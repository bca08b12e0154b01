package unnamed;

import java.io.Serializable;

/** Read-only view of a double-keyed object map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class DataSource2 implements Serializable {
	private static final long serialVersionUID = 1L;
	final DoubleObjectMap backing;

	public DataSource2(DoubleObjectMap backing) {
		if (backing == null) {
			throw new NullPointerException();
		}
		this.backing = backing;
	}

	public int size() {
		return backing.size();
	}

	public Object get(double key) {
		return backing.get(key);
	}

	public boolean containsKey(double key) {
		return backing.containsKey(key);
	}

	public ValueHolder9 iterator() {
		return new ReadOnlyCursor(this);
	}
}
