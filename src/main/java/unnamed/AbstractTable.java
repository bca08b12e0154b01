package unnamed;

import java.math.BigInteger;

/**
 * Base of the open-addressing hash tables: counts entries and free slots, grows the table by
 * rehashing when it passes its load factor, and compacts after enough removals unless locked.
 */
public abstract class AbstractTable {
	protected transient int size;
	protected transient int free;
	protected float loadFactor = 0.5F;
	protected int maxSize;
	protected int removalsLeft;
	protected transient boolean locked;

	public abstract int capacity();

	protected abstract void rehash(int newCapacity);

	public int size() {
		return size;
	}

	public boolean isEmpty() {
		return size == 0;
	}

	/** Stops removals from compacting the table, as iterators do while they remove. */
	public void lock() {
		locked = true;
	}

	public void unlock(boolean compactNow) {
		locked = false;
		if (compactNow && removalsLeft <= 0) {
			compact();
		}
	}

	public void compact() {
		rehash(nextPrime(HashUtils.ceilToInt(size / loadFactor) + 1));
		computeMaxSize(capacity());
		removalsLeft = Math.round(size * loadFactor);
	}

	protected void mark(int pos) {
		size--;
		if (--removalsLeft <= 0 && !locked) {
			compact();
		}
	}

	protected int allocate(int capacity) {
		int prime = nextPrime(capacity);
		computeMaxSize(prime);
		removalsLeft = Math.round(capacity * loadFactor);
		return prime;
	}

	/** Called after each insert; grows the table once it passes its load factor or runs out of free slots. */
	protected final void afterInsert(boolean usedFreeSlot) {
		if (usedFreeSlot) {
			free--;
		}
		if (++size > maxSize || free == 0) {
			rehash(size > maxSize ? nextPrime(capacity() << 1) : capacity());
			computeMaxSize(capacity());
		}
	}

	private void computeMaxSize(int capacity) {
		maxSize = Math.min(capacity - 1, (int) (capacity * loadFactor));
		free = capacity - size;
	}

	static int nextPrime(int n) {
		return BigInteger.valueOf(Math.max(3, n) - 1).nextProbablePrime().intValue();
	}
}
