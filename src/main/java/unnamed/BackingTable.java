package unnamed;

/** Hash map of long keys to float values: the key table with a parallel value array; JoinedAppender writes its text. */
public class BackingTable extends KeyTable {
	public transient long[] keys;
	public transient float[] values;
	protected long noEntryKey;
	protected float noEntryValue;

	@Override
	protected long keyAt(int slot) {
		return keys[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		keys[slot] = key;
	}

	@Override
	protected void newKeys(int capacity) {
		keys = new long[capacity];
		values = new float[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	public long getNoEntryKey() {
		return noEntryKey;
	}

	public float getNoEntryValue() {
		return noEntryValue;
	}

	/** Maps key to value; returns the value it had, or the no-entry value. */
	public float put(long key, float value) {
		float previous = get(key);
		insert(key);
		values[slot(key)] = value;
		return previous;
	}

	public float get(long key) {
		int i = slot(key);
		return i < 0 ? noEntryValue : values[i];
	}

	public boolean containsKey(long key) {
		return slot(key) >= 0;
	}

	/** Removes key; returns the value it had, or the no-entry value. */
	public float remove(long key) {
		int i = slot(key);
		if (i < 0) {
			return noEntryValue;
		}
		float previous = values[i];
		removeAt(i);
		return previous;
	}

	public Cursor iterator() {
		return new Cursor();
	}

	/** The same cursor as a Gauge (refresh moves on, getTimestamp the key, getRatio the value). */
	public Gauge createGauge() {
		return new Cursor();
	}

	/** Walks the entries: advance moves on, then key and value read the entry there. */
	public class Cursor extends BaseIterator implements Gauge {
		Cursor() {
			super(BackingTable.this);
		}

		public long key() {
			return keys[index];
		}

		public float value() {
			return values[index];
		}

		@Override
		public void refresh() {
			advance();
		}

		@Override
		public long getTimestamp() {
			return key();
		}

		@Override
		public float getRatio() {
			return value();
		}

		/** Replaces the value here; returns the one it had. */
		@Override
		public float scale(float value) {
			float previous = values[index];
			values[index] = value;
			return previous;
		}
	}

	/** Visits every entry until the visitor returns false; true when all were visited. */
	public boolean forEachEntry(TickListener visitor) {
		for (int i = data.length; i-- > 0;) {
			if (data[i] == FILLED && !visitor.update(keys[i], values[i])) {
				return false;
			}
		}
		return true;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder().append('{');
		forEachEntry(new JoinedAppender(this, builder));
		return builder.append('}').toString();
	}
}
