package unnamed;

/** Hash map of float keys to byte values: the key table with a parallel value array; TextAppender writes its text. */
public class EntryList extends KeyTable {
	public transient float[] keys;
	public transient byte[] values;
	protected float noEntryKey;
	protected byte noEntryValue;

	@Override
	protected long keyAt(int slot) {
		return Float.floatToIntBits(keys[slot]);
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		keys[slot] = Float.intBitsToFloat((int) key);
	}

	@Override
	protected void newKeys(int capacity) {
		keys = new float[capacity];
		values = new byte[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	public float getNoEntryKey() {
		return noEntryKey;
	}

	public byte getNoEntryValue() {
		return noEntryValue;
	}

	/** Maps key to value; returns the value it had, or the no-entry value. */
	public byte put(float key, byte value) {
		byte previous = get(key);
		insert(Float.floatToIntBits(key));
		values[slot(Float.floatToIntBits(key))] = value;
		return previous;
	}

	public byte get(float key) {
		int i = slot(Float.floatToIntBits(key));
		return i < 0 ? noEntryValue : values[i];
	}

	public boolean containsKey(float key) {
		return slot(Float.floatToIntBits(key)) >= 0;
	}

	/** Removes key; returns the value it had, or the no-entry value. */
	public byte remove(float key) {
		int i = slot(Float.floatToIntBits(key));
		if (i < 0) {
			return noEntryValue;
		}
		byte previous = values[i];
		removeAt(i);
		return previous;
	}

	public Cursor iterator() {
		return new Cursor();
	}

	/** The same cursor as a MeasurableRatio (refresh moves on, getScale the key, getIndex the value). */
	public MeasurableRatio byteIterator() {
		return new Cursor();
	}

	/** Walks the entries: advance moves on, then key and value read the entry there. */
	public class Cursor extends BaseIterator implements MeasurableRatio {
		Cursor() {
			super(EntryList.this);
		}

		public float key() {
			return keys[index];
		}

		public byte value() {
			return values[index];
		}

		@Override
		public void refresh() {
			advance();
		}

		@Override
		public float getScale() {
			return key();
		}

		@Override
		public byte getIndex() {
			return value();
		}

		/** Replaces the value here; returns the one it had. */
		@Override
		public byte setIndex(byte value) {
			byte previous = values[index];
			values[index] = value;
			return previous;
		}
	}

	/** Visits every entry until the visitor returns false; true when all were visited. */
	public boolean forEachEntry(Callback3 visitor) {
		for (int i = data.length; i-- > 0;) {
			if (data[i] == FILLED && !visitor.onSample(keys[i], values[i])) {
				return false;
			}
		}
		return true;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder().append('{');
		forEachEntry(new TextAppender(this, builder));
		return builder.append('}').toString();
	}
}
