package unnamed;

/**
 * Hash set base for the primitive key types: probes with double hashing on each key's bits as a
 * long, so each typed set only stores and reads back its own key array.
 */
public abstract class KeyTable extends ByteTable {
	public KeyTable() {
		super(PropertyDefaults.defaultInt, PropertyDefaults.defaultFloat);
	}

	public KeyTable(int initialCapacity, float loadFactor) {
		super(initialCapacity, loadFactor);
	}

	protected abstract long keyAt(int slot);

	protected abstract void setKeyAt(int slot, long key);

	/** Swaps in key arrays of the new capacity. */
	protected abstract void newKeys(int capacity);

	/** A map's parallel value array, moved along on rehash; null for a set. */
	protected Object valueArray() {
		return null;
	}

	/** The slot holding key, or -(slot to insert it at)-1. */
	protected int slot(long key) {
		int hash = HashUtils.hashLong(key) & 0x7fffffff;
		int length = data.length;
		int probe = 1 + hash % (length - 2);
		int i = hash % length;
		int removed = -1;
		while (data[i] != EMPTY) {
			if (data[i] == FILLED && keyAt(i) == key) {
				return i;
			}
			if (data[i] == MARKED && removed < 0) {
				removed = i;
			}
			if ((i -= probe) < 0) {
				i += length;
			}
		}
		return -(removed < 0 ? i : removed) - 1;
	}

	/** Adds key; false when it was there already. */
	protected boolean insert(long key) {
		int i = slot(key);
		if (i >= 0) {
			return false;
		}
		i = -i - 1;
		boolean usedFree = data[i] == EMPTY;
		setKeyAt(i, key);
		data[i] = FILLED;
		afterInsert(usedFree);
		return true;
	}

	protected boolean delete(long key) {
		int i = slot(key);
		if (i < 0) {
			return false;
		}
		removeAt(i);
		return true;
	}

	public void removeAt(int i) {
		mark(i);
	}

	public void clear() {
		size = 0;
		free = data.length;
		java.util.Arrays.fill(data, EMPTY);
	}

	@Override
	protected int allocate(int capacity) {
		int c = super.allocate(capacity);
		newKeys(c);
		return c;
	}

	@Override
	protected void rehash(int newCapacity) {
		byte[] oldStates = data;
		long[] oldKeys = new long[oldStates.length];
		for (int j = oldStates.length; j-- > 0;) {
			oldKeys[j] = keyAt(j);
		}
		Object oldValues = valueArray();
		newKeys(newCapacity);
		data = new byte[newCapacity];
		for (int j = oldStates.length; j-- > 0;) {
			if (oldStates[j] == FILLED) {
				int i = -slot(oldKeys[j]) - 1;
				setKeyAt(i, oldKeys[j]);
				if (oldValues != null) {
					System.arraycopy(oldValues, j, valueArray(), i, 1);
				}
				data[i] = FILLED;
			}
		}
	}
}
