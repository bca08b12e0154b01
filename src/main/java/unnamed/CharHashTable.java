/*
 * Set of chars built on KeyTable's hashing: values is the slot array, widened to long in keyAt and
 * narrowed back in setKeyAt, while add, contains and remove hand off to insert, slot and delete.
 */
package unnamed;

/** Hash set of primitive chars. */
public class CharHashTable extends KeyTable implements CharHashSet {
	public transient char[] values;

	public CharHashTable() {
	}

	public CharHashTable(int initialCapacity, float loadFactor) {
		super(initialCapacity, loadFactor);
	}

	@Override
	protected long keyAt(int slot) {
		return values[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		values[slot] = (char) key;
	}

	@Override
	protected void newKeys(int capacity) {
		// A set stores keys only, so no value array is made.
		values = new char[capacity];
	}

	public boolean add(char value) {
		return insert(value);
	}

	public boolean contains(char value) {
		return slot(value) >= 0;
	}

	public boolean remove(char value) {
		return delete(value);
	}

	public CharProvider iterator() {
		return new CharIterator5(this, this);
	}
}
