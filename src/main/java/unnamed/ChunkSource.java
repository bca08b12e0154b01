package unnamed;

import java.util.Arrays;

/**
 * Base of the object-keyed hash tables: keys sit in an array whose empty slots hold FREE and whose
 * removed ones hold REMOVED, probed with double hashing; each table keeps its own key array.
 */
public abstract class ChunkSource extends AbstractTable {
	public static final Object FREE = new Object();
	public static final Object REMOVED = new Object();

	public ChunkSource() {
		this(PropertyDefaults.defaultInt, PropertyDefaults.defaultFloat);
	}

	public ChunkSource(int initialCapacity, float loadFactor) {
		this.loadFactor = loadFactor;
		allocate(HashUtils.ceilToInt(Math.max(1, initialCapacity) / loadFactor));
	}

	protected abstract Object[] keyArray();

	/** Swaps in key (and value) arrays of the new capacity. */
	protected abstract void newKeys(int capacity);

	/** A map's parallel value array, moved along on rehash; null for a set. */
	protected Object valueArray() {
		return null;
	}

	@Override
	public int capacity() {
		return keyArray().length;
	}

	protected int hash(Object key) {
		return HashUtils.hashObject(key);
	}

	protected boolean keysEqual(Object stored, Object key) {
		return stored == key || stored != null && stored.equals(key);
	}

	/** The slot holding key, or -1. */
	public int indexOf(Object key) {
		int i = insertionIndex(key);
		return i < 0 ? -1 : i;
	}

	public boolean contains(Object key) {
		return indexOf(key) >= 0;
	}

	/** The slot holding key, or -(slot to insert it at)-1. */
	protected int insertionIndex(Object key) {
		Object[] set = keyArray();
		int hash = hash(key) & 0x7fffffff;
		int length = set.length;
		int probe = 1 + hash % (length - 2);
		int i = hash % length;
		int removed = -1;
		while (set[i] != FREE) {
			if (set[i] == REMOVED) {
				if (removed < 0) {
					removed = i;
				}
			} else if (keysEqual(set[i], key)) {
				return i;
			}
			if ((i -= probe) < 0) {
				i += length;
			}
		}
		return -(removed < 0 ? i : removed) - 1;
	}

	/** Puts key into the free slot i found by insertionIndex; its value must be stored first. */
	protected void claim(int i, Object key) {
		boolean usedFree = keyArray()[i] == FREE;
		keyArray()[i] = key;
		afterInsert(usedFree);
	}

	public void removeAt(int i) {
		keyArray()[i] = REMOVED;
		mark(i);
	}

	public void clear() {
		size = 0;
		free = capacity();
		Arrays.fill(keyArray(), FREE);
	}

	@Override
	protected int allocate(int capacity) {
		int c = super.allocate(capacity);
		newKeys(c);
		Arrays.fill(keyArray(), FREE);
		return c;
	}

	@Override
	protected void rehash(int newCapacity) {
		Object[] oldKeys = keyArray();
		Object oldValues = valueArray();
		newKeys(newCapacity);
		Object[] set = keyArray();
		Arrays.fill(set, FREE);
		for (int j = oldKeys.length; j-- > 0;) {
			Object key = oldKeys[j];
			if (key != FREE && key != REMOVED) {
				int i = -insertionIndex(key) - 1;
				set[i] = key;
				if (oldValues != null) {
					System.arraycopy(oldValues, j, valueArray(), i, 1);
				}
			}
		}
	}
}
