package unnamed;

/** Hash set of primitive shorts. */
public class ShortHashTable extends KeyTable {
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
}
