package unnamed;

/** Hash map of byte keys to object values: the key table with a parallel value array. */
public class BackingMap10<V> extends KeyTable {
	public transient byte[] keys;
	public transient Object[] entries;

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
		entries = new Object[capacity];
	}

	@Override
	protected Object valueArray() {
		return entries;
	}

	/** Maps key to value; returns the value it had, or null. */
	public V accept(byte key, V value) {
		V previous = get(key);
		insert(key);
		entries[slot(key)] = value;
		return previous;
	}

	@SuppressWarnings("unchecked")
	public V get(byte key) {
		int i = slot(key);
		return i < 0 ? null : (V) entries[i];
	}

	public boolean containsKey(byte key) {
		return slot(key) >= 0;
	}

	/** Removes key; returns the value it had, or null. */
	@SuppressWarnings("unchecked")
	public V remove(byte key) {
		int i = slot(key);
		if (i < 0) {
			return null;
		}
		V previous = (V) entries[i];
		entries[i] = null;
		removeAt(i);
		return previous;
	}

	/** The values as a collection; removing through its iterator removes the entry. */
	public java.util.Collection<V> values() {
		return new EntryOwner7<V>(this);
	}

	/** Calls visitor with every entry until it answers false; true when all were visited. */
	public boolean forEachEntry(Acceptor visitor) {
		for (int i = data.length; i-- > 0;) {
			if (data[i] == FILLED && !visitor.accept(keys[i], entries[i])) {
				return false;
			}
		}
		return true;
	}

	/** Copies every entry of other into this map. */
	public void putAll(BackingMap10<? extends V> other) {
		other.forEachEntry(new ForwardingSink(this));
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder().append('{');
		forEachEntry(new BuilderAcceptor(this, builder));
		return builder.append('}').toString();
	}
}
