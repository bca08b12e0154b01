package unnamed;

/**
 * Hash map of short keys to short values in parallel arrays, probing with double hashing. A
 * missing key reads back as the map's no-entry value.
 */
public class ShortList2 extends ByteTable {
	public transient short[] elements;
	public transient short[] values;
	protected short noEntryValue;

	public ShortList2() {
		this(PropertyDefaults.defaultInt, PropertyDefaults.defaultFloat, (short) 0);
	}

	public ShortList2(int initialCapacity, float loadFactor, short noEntryValue) {
		super(initialCapacity, loadFactor);
		this.noEntryValue = noEntryValue;
	}

	public short getNoEntryValue() {
		return noEntryValue;
	}

	@Override
	protected int allocate(int capacity) {
		int c = super.allocate(capacity);
		elements = new short[c];
		values = new short[c];
		return c;
	}

	/** The slot holding key, or -(slot to insert it at)-1. */
	private int slot(short key) {
		int hash = HashUtils.hashInt(key) & 0x7fffffff;
		int length = data.length;
		int probe = 1 + hash % (length - 2);
		int i = hash % length;
		int removed = -1;
		while (data[i] != EMPTY) {
			if (data[i] == FILLED && elements[i] == key) {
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

	public short put(short key, short value) {
		int i = slot(key);
		if (i >= 0) {
			short previous = values[i];
			values[i] = value;
			return previous;
		}
		i = -i - 1;
		boolean usedFree = data[i] == EMPTY;
		elements[i] = key;
		values[i] = value;
		data[i] = FILLED;
		afterInsert(usedFree);
		return noEntryValue;
	}

	public short get(short key) {
		int i = slot(key);
		return i < 0 ? noEntryValue : values[i];
	}

	public boolean containsKey(short key) {
		return slot(key) >= 0;
	}

	public short remove(short key) {
		int i = slot(key);
		if (i < 0) {
			return noEntryValue;
		}
		short previous = values[i];
		removeAt(i);
		return previous;
	}

	public void removeAt(int i) {
		values[i] = noEntryValue;
		mark(i);
	}

	@Override
	protected void rehash(int newCapacity) {
		short[] oldKeys = elements;
		short[] oldValues = values;
		byte[] oldStates = data;
		elements = new short[newCapacity];
		values = new short[newCapacity];
		data = new byte[newCapacity];
		for (int j = oldStates.length; j-- > 0;) {
			if (oldStates[j] == FILLED) {
				int i = -slot(oldKeys[j]) - 1;
				elements[i] = oldKeys[j];
				values[i] = oldValues[j];
				data[i] = FILLED;
			}
		}
	}

	public ShortIterator iterator() {
		return new ShortListIterator2(this, this);
	}

	public ShortProvider keyIterator() {
		return new ShortListIterator3(this, this);
	}

	public ShortProvider valueIterator() {
		return new CollectionIterator5(this, this);
	}
}
