package unnamed;

/** Growable array list of primitive chars. */
public class CharScanner implements ElementList {
	protected char[] values;
	protected int size;
	protected char noValue;

	public CharScanner(int capacity, char noValue) {
		this.values = new char[capacity];
		this.noValue = noValue;
	}

	/** Uses the given array itself as the list's storage, full to its length. */
	public CharScanner(char[] start, char noValue, boolean wrap) {
		if (!wrap) {
			throw new IllegalStateException();
		}
		this.values = start;
		this.size = start.length;
		this.noValue = noValue;
	}

	/** A list over the given array that cannot grow past it. */
	public static CharScanner wrap(char[] values, char noValue) {
		return new CharArrayScanner(values, noValue, true);
	}

	/** Grows the storage to hold at least capacity values. */
	public void checkIndex(int capacity) {
		if (capacity > values.length) {
			char[] grown = new char[Math.max(values.length << 1, capacity)];
			System.arraycopy(values, 0, grown, 0, values.length);
			values = grown;
		}
	}

	public int size() {
		return size;
	}

	public boolean add(char value) {
		checkIndex(size + 1);
		values[size++] = value;
		return true;
	}

	/** The value at index, or the no-value past the end. */
	public char get(int index) {
		return index < size ? values[index] : noValue;
	}

	/** Replaces the value at index, returning the one it held. */
	@Override
	public char set(int index, char value) {
		if (index < 0 || index >= size) {
			throw new IndexOutOfBoundsException(String.valueOf(index));
		}
		char previous = values[index];
		values[index] = value;
		return previous;
	}
}
