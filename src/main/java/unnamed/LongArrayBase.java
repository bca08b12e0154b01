package unnamed;

/** Growable array list of primitive longs. */
public class LongArrayBase implements BackingList {
	protected long[] array;
	protected int size;
	protected long noValue;

	public LongArrayBase(int capacity, long noValue) {
		this.array = new long[capacity];
		this.noValue = noValue;
	}

	/** Uses the given array itself as the list's storage, full to its length. */
	public LongArrayBase(long[] start, long noValue, boolean wrap) {
		if (!wrap) {
			throw new IllegalStateException();
		}
		this.array = start;
		this.size = start.length;
		this.noValue = noValue;
	}

	/** A list over the given array that cannot grow past it. */
	public static LongArrayBase wrap(long[] values, long noValue) {
		return new BoundedLongArray(values, noValue, true);
	}

	/** Grows the storage to hold at least capacity values. */
	public void checkIndex(int capacity) {
		if (capacity > array.length) {
			long[] grown = new long[Math.max(array.length << 1, capacity)];
			System.arraycopy(array, 0, grown, 0, array.length);
			array = grown;
		}
	}

	public int size() {
		return size;
	}

	public boolean add(long value) {
		checkIndex(size + 1);
		array[size++] = value;
		return true;
	}

	/** The value at index, or the no-value past the end. */
	public long get(int index) {
		return index < size ? array[index] : noValue;
	}

	/** Replaces the value at index, returning the one it held. */
	@Override
	public long set(int index, long value) {
		if (index < 0 || index >= size) {
			throw new IndexOutOfBoundsException(String.valueOf(index));
		}
		long previous = array[index];
		array[index] = value;
		return previous;
	}
}
