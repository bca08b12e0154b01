package unnamed;

import java.io.Serializable;

/** Read-only view of a float-to-float map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class PrimitiveFloatIterator implements Serializable {
	private static final long serialVersionUID = 1L;
	final FloatFloatTable source;

	public PrimitiveFloatIterator(FloatFloatTable source) {
		this.source = source;
	}

	public int size() {
		return source.size();
	}

	public float get(float key) {
		return source.get(key);
	}

	public FloatIterator iterator() {
		return new ForwardingFloatIterator(this);
	}
}
