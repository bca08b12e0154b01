package unnamed;

/** Growable array list of primitive bytes. */
public class ByteArrayList implements List2 {
	protected byte[] buffer;
	protected int size;
	protected byte noValue;

	public ByteArrayList(int capacity, byte noValue) {
		this.buffer = new byte[capacity];
		this.noValue = noValue;
	}

	/** Uses the given array itself as the list's storage, full to its length. */
	public ByteArrayList(byte[] start, byte noValue, boolean wrap) {
		if (!wrap) {
			throw new IllegalStateException();
		}
		this.buffer = start;
		this.size = start.length;
		this.noValue = noValue;
	}

	/** A list over the given array that cannot grow past it. */
	public static ByteArrayList wrap(byte[] values, byte noValue) {
		return new BoundedByteReader(values, noValue, true);
	}

	/** Grows the storage to hold at least capacity values. */
	public void checkIndex(int capacity) {
		if (capacity > buffer.length) {
			byte[] grown = new byte[Math.max(buffer.length << 1, capacity)];
			System.arraycopy(buffer, 0, grown, 0, buffer.length);
			buffer = grown;
		}
	}

	public int size() {
		return size;
	}

	public boolean add(byte value) {
		checkIndex(size + 1);
		buffer[size++] = value;
		return true;
	}

	/** The value at index, or the no-value past the end. */
	public byte get(int index) {
		return index < size ? buffer[index] : noValue;
	}

	/** Replaces the value at index, returning the one it held. */
	@Override
	public byte set(int index, byte value) {
		if (index < 0 || index >= size) {
			throw new IndexOutOfBoundsException(String.valueOf(index));
		}
		byte previous = buffer[index];
		buffer[index] = value;
		return previous;
	}
}
