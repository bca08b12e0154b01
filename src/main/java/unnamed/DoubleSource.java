package unnamed;

import java.io.Serializable;

/** Read-only view of a double-keyed double map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class DoubleSource implements Serializable {
	private static final long serialVersionUID = 1L;
	final BackingList4 values;

	public DoubleSource(BackingList4 values) {
		if (values == null) {
			throw new NullPointerException();
		}
		this.values = values;
	}

	public int size() {
		return values.size();
	}

	public Scalable2 iterator() {
		return new DoubleIteratorWrapper(this);
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
