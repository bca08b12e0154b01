package unnamed;

import java.io.Serializable;

/** Read-only view of a char-keyed float map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class UnmodifiableView implements Serializable {
	private static final long serialVersionUID = 1L;
	final ItemList2 inner;

	public UnmodifiableView(ItemList2 inner) {
		if (inner == null) {
			throw new NullPointerException();
		}
		this.inner = inner;
	}

	public int size() {
		return inner.size();
	}

	public float get(char key) {
		return inner.get(key);
	}

	public boolean containsKey(char key) {
		return inner.containsKey(key);
	}

	public FloatSource4 iterator() {
		return new WrappedCharIterator(this);
	}
}
