package unnamed;

/** Hash set of primitive doubles. */
public class DoubleHashTable extends KeyTable {
	public transient double[] values;

	public DoubleHashTable() {
	}

	public DoubleHashTable(int initialCapacity, float loadFactor) {
		super(initialCapacity, loadFactor);
	}

	@Override
	protected long keyAt(int slot) {
		return Double.doubleToLongBits(values[slot]);
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		values[slot] = Double.longBitsToDouble(key);
	}

	@Override
	protected void newKeys(int capacity) {
		values = new double[capacity];
	}

	public boolean add(double value) {
		return insert(Double.doubleToLongBits(value));
	}

	public boolean contains(double value) {
		return slot(Double.doubleToLongBits(value)) >= 0;
	}

	public boolean remove(double value) {
		return delete(Double.doubleToLongBits(value));
	}

	public DoubleValueProvider iterator() {
		return new DoubleListIterator(this, this);
	}
}
