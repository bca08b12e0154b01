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

	/** Visits every value until the visitor returns false; true when all were visited. */
	public boolean forEach(DoubleFilter visitor) {
		for (int i = data.length; i-- > 0;) {
			if (data[i] == FILLED && !visitor.test(values[i])) {
				return false;
			}
		}
		return true;
	}

	/** Removes every value of other from this set; true when any was removed. */
	public boolean removeAll(DoubleHashTable other) {
		ThresholdTrigger removal = new ThresholdTrigger(this);
		other.forEach(removal);
		return removal.isTriggered();
	}
}
