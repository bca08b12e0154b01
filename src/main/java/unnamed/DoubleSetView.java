package unnamed;

/** Read-only view of a double set: reads go to the wrapped set, its iterator refuses removal. */
public class DoubleSetView {
	final DoubleHashTable values;

	public DoubleSetView(DoubleHashTable values) {
		if (values == null) {
			throw new NullPointerException();
		}
		this.values = values;
	}

	public int size() {
		return values.size();
	}

	public boolean contains(double value) {
		return values.contains(value);
	}

	public boolean add(double value) {
		throw new UnsupportedOperationException();
	}

	public DoubleValueProvider iterator() {
		return new ValueIterator(this);
	}
}
