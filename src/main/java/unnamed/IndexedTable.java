/*
 * Stores ints for KeyTable, which does the hashing and slot lookup through keyAt, setKeyAt and
 * newKeys. values holds the int in each slot, widened to long for the base class.
 */
package unnamed;

/** Hash set of primitive ints. */
public class IndexedTable extends KeyTable implements CollectionView {
	public transient int[] values;

	public IndexedTable() {
	}

	public IndexedTable(int initialCapacity, float loadFactor) {
		super(initialCapacity, loadFactor);
	}

	@Override
	protected long keyAt(int slot) {
		return values[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		// Narrowing drops no bits here, since every key comes in through the int methods.
		values[slot] = (int) key;
	}

	@Override
	protected void newKeys(int capacity) {
		values = new int[capacity];
	}

	@Override
	public boolean addValue(int value) {
		return insert(value);
	}

	@Override
	public boolean containsValue(int value) {
		// slot returns a negative number when the value is absent.
		return slot(value) >= 0;
	}

	@Override
	public boolean removeValue(int value) {
		return delete(value);
	}

	@Override
	public Countable iterator() {
		return new ListItr3(this, this);
	}

	/** Visits every value until the visitor returns false; true when all were visited. */
	public boolean forEach(IndexTest visitor) {
		// Walks slots from the top down and skips any slot not marked FILLED in data, so the order
		// follows slot positions, not insertion order.
		for (int i = data.length; i-- > 0;) {
			if (data[i] == FILLED && !visitor.test(values[i])) {
				return false;
			}
		}
		return true;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder().append('{');
		forEach(new SeparatorAppender(this, builder));
		return builder.append('}').toString();
	}
}
