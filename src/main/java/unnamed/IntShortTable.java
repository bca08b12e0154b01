package unnamed;

/** Hash map of int keys to short values: the key table with a parallel value array. */
public class IntShortTable extends KeyTable {
	public transient int[] keys;
	public transient short[] values;
	protected int noEntryKey;
	protected short noEntryValue;

	@Override
	protected long keyAt(int slot) {
		return keys[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		keys[slot] = (int) key;
	}

	@Override
	protected void newKeys(int capacity) {
		keys = new int[capacity];
		values = new short[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	public int getNoEntryKey() {
		return noEntryKey;
	}

	public short getNoEntryValue() {
		return noEntryValue;
	}

	public Integer wrapKey(int key) {
		return key;
	}

	public Short wrapValue(short value) {
		return value;
	}

	/** Maps key to value; returns the value it had, or the no-entry value. */
	public short put(int key, short value) {
		short previous = get(key);
		insert(key);
		values[slot(key)] = value;
		return previous;
	}

	public short get(int key) {
		int i = slot(key);
		return i < 0 ? noEntryValue : values[i];
	}

	public boolean containsKey(int key) {
		return slot(key) >= 0;
	}

	/** Removes key; returns the value it had, or the no-entry value. */
	public short remove(int key) {
		int i = slot(key);
		if (i < 0) {
			return noEntryValue;
		}
		short previous = values[i];
		removeAt(i);
		return previous;
	}

	public BooleanRegister iterator() {
		class Walk extends BaseIterator {
			Walk() {
				super(IntShortTable.this);
			}

			void step() {
				advance();
			}
		}
		Walk walk = new Walk();
		return new BooleanRegister() {
			@Override
			public boolean hasNext() {
				return walk.hasNext();
			}

			@Override
			public void advance() {
				walk.step();
			}

			@Override
			public int key() {
				return keys[walk.index];
			}

			@Override
			public short value() {
				return values[walk.index];
			}

			@Override
			public void remove() {
				walk.remove();
			}
		};
	}
}
