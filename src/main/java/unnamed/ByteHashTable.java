package unnamed;

/** Hash set of primitive bytes. */
public class ByteHashTable extends KeyTable implements ByteSet {
	public transient byte[] values;

	public ByteHashTable() {
	}

	public ByteHashTable(int initialCapacity, float loadFactor) {
		super(initialCapacity, loadFactor);
	}

	@Override
	protected long keyAt(int slot) {
		return values[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		values[slot] = (byte) key;
	}

	@Override
	protected void newKeys(int capacity) {
		values = new byte[capacity];
	}

	public boolean add(byte value) {
		return insert(value);
	}

	public boolean contains(byte value) {
		return slot(value) >= 0;
	}

	public boolean remove(byte value) {
		return delete(value);
	}

	public ByteReader iterator() {
		return new ByteSequenceIterator(this, this);
	}

	/** Visits every value until the visitor returns false; true when all were visited. */
	public boolean forEach(ByteMatcher visitor) {
		for (int i = data.length; i-- > 0;) {
			if (data[i] == FILLED && !visitor.accepts(values[i])) {
				return false;
			}
		}
		return true;
	}

	/** Removes every value of other from this set; true when any was removed. */
	public boolean removeAll(ByteHashTable other) {
		ByteFilter removal = new ByteFilter(this);
		other.forEach(removal);
		return removal.isDirty();
	}
}
