package unnamed;

/** Hash map of byte keys to long values: the key table with a parallel value array. */
public class ByteLongMap extends KeyTable {
	public transient byte[] keys;
	public transient long[] values;
	protected byte noEntryKey;
	protected long noEntryValue;

	@Override
	protected long keyAt(int slot) {
		return keys[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		keys[slot] = (byte) key;
	}

	@Override
	protected void newKeys(int capacity) {
		keys = new byte[capacity];
		values = new long[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	public byte emptyKey() {
		return noEntryKey;
	}

	public long emptyValue() {
		return noEntryValue;
	}

	public Byte boxKey(byte key) {
		return key;
	}

	public Long boxValue(long value) {
		return value;
	}

	/** Maps key to value; returns the value it had, or the no-entry value. */
	public long put(byte key, long value) {
		long previous = get(key);
		insert(key);
		values[slot(key)] = value;
		return previous;
	}

	public long get(byte key) {
		int i = slot(key);
		return i < 0 ? noEntryValue : values[i];
	}

	public boolean containsKey(byte key) {
		return slot(key) >= 0;
	}

	/** Removes key; returns the value it had, or the no-entry value. */
	public long removeEntry(byte key) {
		int i = slot(key);
		if (i < 0) {
			return noEntryValue;
		}
		long previous = values[i];
		removeAt(i);
		return previous;
	}

	/** Walks the entries: refresh moves on, then getType and getCount read the key and value there. */
	public Statistic getCount() {
		class EntryCursor extends BaseIterator implements Statistic {
			EntryCursor() {
				super(ByteLongMap.this);
			}

			@Override
			public void refresh() {
				advance();
			}

			@Override
			public byte getType() {
				return keys[index];
			}

			@Override
			public long getCount() {
				return values[index];
			}

			@Override
			public long adjust(long value) {
				long previous = values[index];
				values[index] = value;
				return previous;
			}
		}
		return new EntryCursor();
	}
}
