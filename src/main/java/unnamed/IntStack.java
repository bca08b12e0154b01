/*
 * Fixed-capacity int stack backed by an array that never grows, tracking the current size and the
 * largest size reached.
 */
package unnamed;

public class IntStack {
	private int[] data = null;
	private int size = 0;
	private int maxSize = 0;

	public IntStack(int capacity) {
		data = new int[capacity];
	}

	public void push(int value) {
		// Pushing past the capacity given to the constructor throws
		// ArrayIndexOutOfBoundsException.
		data[size] = value;
		size++;
		if (maxSize < size)
			maxSize = size;
	}

	public void set(int index, int value) {
		data[index] = value;
		if (maxSize < index)
			maxSize = index;
	}

	public void setSize(int i) {
		size = i;
	}

	public void pushAll(int[] values) {
		for (int i = 0, length = values.length; i < length; i++) {
			data[size] = values[i];
			size++;
		}
		if (maxSize < size)
			maxSize = size;
	}

	public int get(int i) {
		return data[i];
	}

	public int[] getData() {
		return data;
	}

	public void clear() {
		// Old values stay in the array; only the counters reset.
		size = 0;
		maxSize = 0;
	}

	public int getMaxSize() {
		return maxSize;
	}

	public int size() {
		return size;
	}
}
