package unnamed;

import java.io.Serializable;

/** Read-only view of a double-keyed short map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class ShortList implements Serializable {
	private static final long serialVersionUID = 1L;
	final BackingList9 iterator;

	public ShortList(BackingList9 iterator) {
		if (iterator == null) {
			throw new NullPointerException();
		}
		this.iterator = iterator;
	}

	public int size() {
		return iterator.size();
	}

	public short get(double key) {
		return iterator.get(key);
	}

	public boolean containsKey(double key) {
		return iterator.containsKey(key);
	}

	public Dimensional iterator() {
		return new ShortIteratorAdapter4(this);
	}
}
