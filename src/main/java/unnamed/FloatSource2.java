package unnamed;

import java.io.Serializable;

/** Read-only view of a float-keyed int map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class FloatSource2 implements Serializable {
	private static final long serialVersionUID = 1L;
	final Collection3 backing;

	public FloatSource2(Collection3 backing) {
		if (backing == null) {
			throw new NullPointerException();
		}
		this.backing = backing;
	}

	public int size() {
		return backing.size();
	}

	public int get(float key) {
		return backing.get(key);
	}

	public boolean containsKey(float key) {
		return backing.containsKey(key);
	}

	public NumericProvider iterator() {
		return new DelegatingPrimitiveIterator2(this);
	}
}
