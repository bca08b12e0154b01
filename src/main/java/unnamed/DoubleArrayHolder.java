package unnamed;

/** Growable array list of primitive doubles. */
public class DoubleArrayHolder implements ListStorage {
	protected double[] values;
	protected int size;
	protected double noValue;

	public DoubleArrayHolder(int capacity, double noValue) {
		this.values = new double[capacity];
		this.noValue = noValue;
	}

	/** Uses the given array itself as the list's storage, full to its length. */
	public DoubleArrayHolder(double[] start, double noValue, boolean wrap) {
		if (!wrap) {
			throw new IllegalStateException();
		}
		this.values = start;
		this.size = start.length;
		this.noValue = noValue;
	}

	/** A list over the given array that cannot grow past it. */
	public static DoubleArrayHolder wrap(double[] values, double noValue) {
		return new CheckedDoubleArray(values, noValue, true);
	}

	/** Grows the storage to hold at least capacity values. */
	public void checkCapacity(int capacity) {
		if (capacity > values.length) {
			double[] grown = new double[Math.max(values.length << 1, capacity)];
			System.arraycopy(values, 0, grown, 0, values.length);
			values = grown;
		}
	}

	public int size() {
		return size;
	}

	public boolean add(double value) {
		checkCapacity(size + 1);
		values[size++] = value;
		return true;
	}

	/** The value at index, or the no-value past the end. */
	public double get(int index) {
		return index < size ? values[index] : noValue;
	}

	/** Replaces the value at index, returning the one it held. */
	@Override
	public double set(int index, double value) {
		if (index < 0 || index >= size) {
			throw new IndexOutOfBoundsException(String.valueOf(index));
		}
		double previous = values[index];
		values[index] = value;
		return previous;
	}
}
