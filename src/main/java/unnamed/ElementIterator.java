package unnamed;

import java.io.Serializable;

/** Read-only view of a byte-keyed float map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class ElementIterator implements Serializable {
	private static final long serialVersionUID = 1L;
	final BackingList7 element;

	public ElementIterator(BackingList7 element) {
		if (element == null) {
			throw new NullPointerException();
		}
		this.element = element;
	}

	public int size() {
		return element.size();
	}

	public float get(byte key) {
		return element.get(key);
	}

	public boolean containsKey(byte key) {
		return element.containsKey(key);
	}

	public FloatScaled iterator() {
		return new PrimitiveIteratorWrapper(this);
	}
}
