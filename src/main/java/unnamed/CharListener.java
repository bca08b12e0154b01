package unnamed;

/** Hash map of char keys to object values: the key table with a parallel value array. */
public class CharListener<V> extends KeyTable {
	public transient char[] keys;
	public transient Object[] elements;

	@Override
	protected long keyAt(int slot) {
		return keys[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		keys[slot] = (char) key;
	}

	@Override
	protected void newKeys(int capacity) {
		keys = new char[capacity];
		elements = new Object[capacity];
	}

	@Override
	protected Object valueArray() {
		return elements;
	}

	/** Maps key to value; returns the value it had, or null. */
	public V acceptChar(char key, V value) {
		V previous = get(key);
		insert(key);
		elements[slot(key)] = value;
		return previous;
	}

	@SuppressWarnings("unchecked")
	public V get(char key) {
		int i = slot(key);
		return i < 0 ? null : (V) elements[i];
	}

	public boolean containsKey(char key) {
		return slot(key) >= 0;
	}

	/** Removes key; returns the value it had, or null. */
	@SuppressWarnings("unchecked")
	public V remove(char key) {
		int i = slot(key);
		if (i < 0) {
			return null;
		}
		V previous = (V) elements[i];
		elements[i] = null;
		removeAt(i);
		return previous;
	}

	/** A cursor over the entries: step moves on, then key and value read the entry there. */
	public Cursor openCursor() {
		return new Cursor();
	}

	public class Cursor extends BaseIterator implements ValueAccessor<V> {
		Cursor() {
			super(CharListener.this);
		}

		public void step() {
			advance();
		}

		public char key() {
			return keys[index];
		}

		@SuppressWarnings("unchecked")
		public V value() {
			return (V) elements[index];
		}

		@Override
		public void refresh() {
			step();
		}

		@Override
		public char getChar() {
			return key();
		}

		@Override
		public V get() {
			return value();
		}

		/** Replaces the value of the entry here; returns the one it had. */
		@Override
		public V set(V value) {
			V previous = value();
			elements[index] = value;
			return previous;
		}
	}

	/** Calls visitor with every entry until it answers false; true when all were visited. */
	public boolean forEachEntry(CharAcceptor2 visitor) {
		for (int i = data.length; i-- > 0;) {
			if (data[i] == FILLED && !visitor.handleChar(keys[i], elements[i])) {
				return false;
			}
		}
		return true;
	}

	/** Copies every entry of other into this map. */
	public void putAll(CharListener<? extends V> other) {
		other.forEachEntry(new CharEventHandler(this));
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder().append('{');
		forEachEntry(new SeparatedAppender(this, builder));
		return builder.append('}').toString();
	}
}
