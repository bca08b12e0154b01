package unnamed;

/** Hash set of primitive shorts. */
public class ShortHashTable extends KeyTable implements Collection4 {
	public transient short[] values;

	public ShortHashTable() {
	}

	public ShortHashTable(int initialCapacity, float loadFactor) {
		super(initialCapacity, loadFactor);
	}

	@Override
	protected long keyAt(int slot) {
		return values[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		values[slot] = (short) key;
	}

	@Override
	protected void newKeys(int capacity) {
		values = new short[capacity];
	}

	public boolean add(short value) {
		return insert(value);
	}

	public boolean contains(short value) {
		return slot(value) >= 0;
	}

	public boolean remove(short value) {
		return delete(value);
	}

	public ShortProvider iterator() {
		return new ShortListIterator(this, this);
	}

	/** Visits every value until the visitor returns false; true when all were visited. */
	public boolean forEach(ShortPredicate visitor) {
		for (int i = data.length; i-- > 0;) {
			if (data[i] == FILLED && !visitor.test(values[i])) {
				return false;
			}
		}
		return true;
	}

	/** Removes every value of other from this set; true when any was removed. */
	public boolean removeAll(ShortHashTable other) {
		FlagHolder removal = new FlagHolder(this);
		other.forEach(removal);
		return removal.getFlag();
	}
}
