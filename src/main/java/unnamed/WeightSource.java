package unnamed;

import java.io.Serializable;

/** Read-only view of a float-keyed long map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class WeightSource implements Serializable {
	private static final long serialVersionUID = 1L;
	final FloatLongTable nested;

	public WeightSource(FloatLongTable nested) {
		if (nested == null) {
			throw new NullPointerException();
		}
		this.nested = nested;
	}

	public int size() {
		return nested.size();
	}

	public WeightedRange firstRange() {
		return new PrimitiveIteratorAdapter(this);
	}

	@Override
	public String toString() {
		return nested.toString();
	}
}
