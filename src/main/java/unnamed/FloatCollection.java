package unnamed;

import java.io.Serializable;

/** Read-only view of an object-keyed float map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class FloatCollection<K> implements Serializable {
	private static final long serialVersionUID = 1L;
	final BackingCollection<K> backing;

	public FloatCollection(BackingCollection<K> backing) {
		if (backing == null) {
			throw new NullPointerException();
		}
		this.backing = backing;
	}

	public int size() {
		return backing.size();
	}

	public ValueHolder2 iterator() {
		return new FloatIteratorWrapper(this);
	}

	@Override
	public String toString() {
		return backing.toString();
	}
}
