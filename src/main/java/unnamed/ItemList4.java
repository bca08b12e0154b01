package unnamed;

/** Hash map of short keys to float values: the key table with a parallel value array; ValueAppender writes its text. */
public class ItemList4 extends KeyTable {
	public transient short[] keys;
	public transient float[] values;
	protected float noEntryValue;

	@Override
	protected long keyAt(int slot) {
		return keys[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		keys[slot] = (short) key;
	}

	@Override
	protected void newKeys(int capacity) {
		keys = new short[capacity];
		values = new float[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	/** Maps key to value; returns the value it had, or the no-entry value. */
	public float put(short key, float value) {
		float previous = get(key);
		insert(key);
		values[slot(key)] = value;
		return previous;
	}

	public float get(short key) {
		int i = slot(key);
		return i < 0 ? noEntryValue : values[i];
	}

	public boolean containsKey(short key) {
		return slot(key) >= 0;
	}

	/** Removes key; returns the value it had, or the no-entry value. */
	public float remove(short key) {
		int i = slot(key);
		if (i < 0) {
			return noEntryValue;
		}
		float previous = values[i];
		removeAt(i);
		return previous;
	}

	/** Visits every entry until the visitor returns false; true when all were visited. */
	public boolean forEachEntry(ShortFloatHandler visitor) {
		for (int i = data.length; i-- > 0;) {
			if (data[i] == FILLED && !visitor.test(keys[i], values[i])) {
				return false;
			}
		}
		return true;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder().append('{');
		forEachEntry(new ValueAppender(this, builder));
		return builder.append('}').toString();
	}

	/** A cursor over the entries: refresh moves on, level reads the key, getScale the value. */
	public Dimensioned iterator() {
		class Cursor extends BaseIterator implements Dimensioned {
			Cursor() {
				super(ItemList4.this);
			}

			@Override
			public void refresh() {
				advance();
			}

			@Override
			public short level() {
				return keys[index];
			}

			@Override
			public float getScale() {
				return values[index];
			}

			/** Replaces the value here; returns the one it had. */
			@Override
			public float scale(float value) {
				float previous = values[index];
				values[index] = value;
				return previous;
			}
		}
		return new Cursor();
	}
}
