package unnamed;

/** Growable array list of primitive shorts. */
public class AbstractShortIndex implements ListView {
	protected short[] values;
	protected int size;
	protected short noValue;

	public AbstractShortIndex(int capacity, short noValue) {
		this.values = new short[capacity];
		this.noValue = noValue;
	}

	/** Uses the given array itself as the list's storage, full to its length. */
	public AbstractShortIndex(short[] start, short noValue, boolean wrap) {
		if (!wrap) {
			throw new IllegalStateException();
		}
		this.values = start;
		this.size = start.length;
		this.noValue = noValue;
	}

	/** A list over the given array that cannot grow past it. */
	public static AbstractShortIndex wrap(short[] values, short noValue) {
		return new ShortArrayIndex(values, noValue, true);
	}

	/** Grows the storage to hold at least capacity values. */
	public void checkIndex(int capacity) {
		if (capacity > values.length) {
			short[] grown = new short[Math.max(values.length << 1, capacity)];
			System.arraycopy(values, 0, grown, 0, values.length);
			values = grown;
		}
	}

	public int size() {
		return size;
	}

	public boolean add(short value) {
		checkIndex(size + 1);
		values[size++] = value;
		return true;
	}

	/** The value at index, or the no-value past the end. */
	public short get(int index) {
		return index < size ? values[index] : noValue;
	}

	/** Replaces the value at index, returning the one it held. */
	@Override
	public short set(int index, short value) {
		if (index < 0 || index >= size) {
			throw new IndexOutOfBoundsException(String.valueOf(index));
		}
		short previous = values[index];
		values[index] = value;
		return previous;
	}
}
