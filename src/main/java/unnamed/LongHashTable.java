/*
 * Keeps the set's longs in the values array, which KeyTable reads and writes by slot through keyAt
 * and setKeyAt and replaces through newKeys; add, contains and remove hand the work to KeyTable's
 * insert, slot and delete.
 */
package unnamed;

/** Hash set of primitive longs. */
public class LongHashTable extends KeyTable implements KeySet {
	public transient long[] values;

	public LongHashTable() {
	}

	public LongHashTable(int initialCapacity, float loadFactor) {
		super(initialCapacity, loadFactor);
	}

	@Override
	protected long keyAt(int slot) {
		return values[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		values[slot] = key;
	}

	@Override
	protected void newKeys(int capacity) {
		values = new long[capacity];
	}

	public boolean add(long value) {
		return insert(value);
	}

	public boolean contains(long value) {
		// slot is negative for a value that is not present.
		return slot(value) >= 0;
	}

	public boolean remove(long value) {
		return delete(value);
	}

	public SeedSource iterator() {
		return new ModCountLongIterator(this, this);
	}
}
