package unnamed;

/** Growable array list of primitive ints. */
public class IntArrayBase implements BaseList2 {
	protected int[] array;
	protected int size;
	protected int noValue;

	public IntArrayBase(int capacity, int noValue) {
		this.array = new int[capacity];
		this.noValue = noValue;
	}

	/** Uses the given array itself as the list's storage, full to its length. */
	public IntArrayBase(int[] start, int noValue, boolean wrap) {
		if (!wrap) {
			throw new IllegalStateException();
		}
		this.array = start;
		this.size = start.length;
		this.noValue = noValue;
	}

	/** A list over the given array that cannot grow past it. */
	public static IntArrayBase wrap(int[] values, int noValue) {
		return new IntArrayReader(values, noValue, true);
	}

	/** Grows the storage to hold at least capacity values. */
	public void setIndex(int capacity) {
		if (capacity > array.length) {
			int[] grown = new int[Math.max(array.length << 1, capacity)];
			System.arraycopy(array, 0, grown, 0, array.length);
			array = grown;
		}
	}

	public int size() {
		return size;
	}

	public boolean add(int value) {
		setIndex(size + 1);
		array[size++] = value;
		return true;
	}

	/** The value at index, or the no-value past the end. */
	public int get(int index) {
		return index < size ? array[index] : noValue;
	}

	/** Replaces the value at index, returning the one it held. */
	@Override
	public int set(int index, int value) {
		if (index < 0 || index >= size) {
			throw new IndexOutOfBoundsException(String.valueOf(index));
		}
		int previous = array[index];
		array[index] = value;
		return previous;
	}
}
