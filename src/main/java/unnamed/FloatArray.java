package unnamed;

/** Growable array list of primitive floats. */
public class FloatArray implements BackingList2 {
	protected float[] values;
	protected int size;
	protected float noValue;

	public FloatArray() {
		this(PropertyDefaults.defaultInt, 0.0F);
	}

	public FloatArray(int capacity, float noValue) {
		this.values = new float[capacity];
		this.noValue = noValue;
	}

	/** Uses the given array itself as the list's storage, full to its length. */
	public FloatArray(float[] start, float noValue, boolean wrap) {
		if (!wrap) {
			throw new IllegalStateException();
		}
		this.values = start;
		this.size = start.length;
		this.noValue = noValue;
	}

	/** A list over the given array that cannot grow past it. */
	public static FloatArray wrap(float[] values, float noValue) {
		return new SampledFloats(values, noValue, true);
	}

	/** Grows the storage to hold at least capacity values. */
	public void checkIndex(int capacity) {
		if (capacity > values.length) {
			float[] grown = new float[Math.max(values.length << 1, capacity)];
			System.arraycopy(values, 0, grown, 0, values.length);
			values = grown;
		}
	}

	@Override
	public int size() {
		return size;
	}

	@Override
	public float getNoValue() {
		return noValue;
	}

	public boolean add(float value) {
		checkIndex(size + 1);
		values[size++] = value;
		return true;
	}

	@Override
	public float getRaw(int index) {
		if (index >= size) {
			throw new ArrayIndexOutOfBoundsException(index);
		}
		return values[index];
	}

	@Override
	public float setRaw(int index, float value) {
		float previous = getRaw(index);
		values[index] = value;
		return previous;
	}

	@Override
	public void insert(int index, float value) {
		if (index == size) {
			add(value);
			return;
		}
		checkIndex(size + 1);
		System.arraycopy(values, index, values, index + 1, size - index);
		values[index] = value;
		size++;
	}

	@Override
	public float removeRaw(int index) {
		float previous = getRaw(index);
		removeElements(index, 1);
		return previous;
	}

	public void removeElements(int offset, int length) {
		if (offset < 0 || offset >= size) {
			throw new ArrayIndexOutOfBoundsException(offset);
		}
		System.arraycopy(values, offset + length, values, offset, size - (offset + length));
		size -= length;
	}

	/** A new list holding a copy of the values from index from up to (not including) to. */
	@Override
	public BackingList2 subList(int from, int to) {
		FloatArray list = new FloatArray(Math.max(to - from, 0), noValue);
		for (int i = from; i < to; i++) {
			list.add(getRaw(i));
		}
		return list;
	}

	public FloatProvider iterator() {
		return new FloatListIterator2(this, 0);
	}
}
