package unnamed;

import java.io.Serializable;

/** Read-only view of a int-to-float map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class Collection5 implements Serializable {
	private static final long serialVersionUID = 1L;
	final IntFloatTable delegate;

	public Collection5(IntFloatTable delegate) {
		this.delegate = delegate;
	}

	public int size() {
		return delegate.size();
	}

	public float get(int key) {
		return delegate.get(key);
	}

	public FloatSettable iterator() {
		return new SyncListIterator(this);
	}
}
