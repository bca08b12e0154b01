package unnamed;

/** Hash map of byte keys to byte values: the key table with a parallel value array. */
public class ByteByteMap extends KeyTable {
	public transient byte[] keys;
	public transient byte[] values;
	protected byte noEntryKey;
	protected byte noEntryValue;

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
		values = new byte[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	public byte getNoEntryKey() {
		return noEntryKey;
	}

	public byte getNoEntryValue() {
		return noEntryValue;
	}

	/** Maps key to value; returns the value it had, or the no-entry value. */
	public byte put(byte key, byte value) {
		byte previous = get(key);
		insert(key);
		values[slot(key)] = value;
		return previous;
	}

	public byte get(byte key) {
		int i = slot(key);
		return i < 0 ? noEntryValue : values[i];
	}

	public byte remove(byte key) {
		int i = slot(key);
		if (i < 0) {
			return noEntryValue;
		}
		byte previous = values[i];
		removeAt(i);
		return previous;
	}

	public boolean containsKey(byte key) {
		return slot(key) >= 0;
	}

	/** Walks the entries: refresh moves on, then getFlags and getMask read the key and value there. */
	public FlaggedValue iterator() {
		class EntryCursor extends BaseIterator implements FlaggedValue {
			EntryCursor() {
				super(ByteByteMap.this);
			}

			@Override
			public void refresh() {
				advance();
			}

			@Override
			public byte getFlags() {
				return keys[index];
			}

			@Override
			public byte getMask() {
				return values[index];
			}

			@Override
			public byte setFlags(byte value) {
				byte previous = values[index];
				values[index] = value;
				return previous;
			}
		}
		return new EntryCursor();
	}
}
