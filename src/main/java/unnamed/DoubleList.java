package unnamed;

import java.io.Serializable;

/** Read-only view of a byte-keyed double map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class DoubleList implements Serializable {
	private static final long serialVersionUID = 1L;
	final ByteDoubleTable backing;

	public DoubleList(ByteDoubleTable backing) {
		if (backing == null) {
			throw new NullPointerException();
		}
		this.backing = backing;
	}

	public int size() {
		return backing.size();
	}

	public double get(byte key) {
		return backing.get(key);
	}

	public boolean containsKey(byte key) {
		return backing.containsKey(key);
	}

	public ColorSource iterator() {
		return new DelegatingDoubleIterator(this);
	}

	@Override
	public String toString() {
		return backing.toString();
	}
}
