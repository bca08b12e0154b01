package unnamed;

/** Hash set of primitive floats. */
public class FloatHashTable extends KeyTable {
	public transient float[] values;

	public FloatHashTable() {
	}

	public FloatHashTable(int initialCapacity, float loadFactor) {
		super(initialCapacity, loadFactor);
	}

	@Override
	protected long keyAt(int slot) {
		return Float.floatToIntBits(values[slot]);
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		values[slot] = Float.intBitsToFloat((int) key);
	}

	@Override
	protected void newKeys(int capacity) {
		values = new float[capacity];
	}

	public boolean add(float value) {
		return insert(Float.floatToIntBits(value));
	}

	public boolean contains(float value) {
		return slot(Float.floatToIntBits(value)) >= 0;
	}

	public boolean remove(float value) {
		return delete(Float.floatToIntBits(value));
	}

	public FloatProvider iterator() {
		return new FloatListIterator(this, this);
	}
}
