package unnamed;

import java.io.Serializable;

/** Read-only view of a float-keyed double map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class FloatSource3 implements Serializable {
	private static final long serialVersionUID = 1L;
	final ItemList delegate;

	public FloatSource3(ItemList delegate) {
		if (delegate == null) {
			throw new NullPointerException();
		}
		this.delegate = delegate;
	}

	public int size() {
		return delegate.size();
	}

	public double get(float key) {
		return delegate.get(key);
	}

	public boolean containsKey(float key) {
		return delegate.containsKey(key);
	}

	public Dimensions3 iterator() {
		return new FloatIteratorAdapter2(this);
	}
}
