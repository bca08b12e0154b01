package unnamed;

import java.io.Serializable;

/** Read-only view of a double-keyed byte map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class ByteSource3 implements Serializable {
	private static final long serialVersionUID = 1L;
	final DoubleByteMap values;

	public ByteSource3(DoubleByteMap values) {
		if (values == null) {
			throw new NullPointerException();
		}
		this.values = values;
	}

	public int size() {
		return values.size();
	}

	public MeasurableValues iterator() {
		return new DoubleByteIterator(this);
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
