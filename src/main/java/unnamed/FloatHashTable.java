package unnamed;

/** Hash set of primitive floats. */
public class FloatHashTable extends KeyTable implements FloatSet {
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

	/** The same walk as iterator(), as the boxed view asks for it. */
	public FloatProvider create() {
		return iterator();
	}

	/** Visits every value until the visitor returns false; true when all were visited. */
	public boolean forEach(FloatPredicate visitor) {
		for (int i = data.length; i-- > 0;) {
			if (data[i] == FILLED && !visitor.test(values[i])) {
				return false;
			}
		}
		return true;
	}

	/** Removes every value of other from this set; true when any was removed. */
	public boolean removeAll(FloatHashTable other) {
		LatchingGate removal = new LatchingGate(this);
		other.forEach(removal);
		return removal.isChanged();
	}
}
