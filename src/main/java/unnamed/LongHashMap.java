/*
 * Maps primitive long keys to objects with a chained hash table whose length stays a power of two,
 * so a bucket index is the hash masked by length minus one. Lookups, put and remove all derive the
 * bucket from hashLong and walk that bucket's singly linked chain comparing keys with ==. New keys
 * are pushed at the head of their chain, and once the count passes the threshold the table doubles
 * and every entry is rehashed from its stored hash.
 */
package unnamed;

public class LongHashMap {
    private transient LongKeyEntry[] buckets = new LongKeyEntry[4096];
    private transient int count;
    private int indexMask;
    /**
     * Three quarters of the initial 4096 buckets; recomputed from the new capacity on each resize.
     */
    private int threshold = 3072;
    private final float loadFactor = 0.75F;
    /**
     * Bumped by inserts of new keys and by removals, not when put only replaces a value.
     */
    private transient volatile int modCount;
    private static final String __OBFID = "CL_00001492";

    public LongHashMap() {
        // 4095 here, so an index keeps just the low 12 bits of the hash.
        this.indexMask = this.buckets.length - 1;
    }

    static int hashLong(long key) {
        // Folds high bits down before truncating to int; for key 1L<<27 the result is 0x8000001,
        // which lands in bucket 1 of 4096.
        return (int)(key ^ key >>> 27);
    }

    // Spreads the bits of the hash so that the low bits used for the index vary more
    private static int hashInt(int hash) {
        hash ^= hash >>> 20 ^ hash >>> 12;
        return hash ^ hash >>> 7 ^ hash >>> 4;
    }

    private static int indexFor(int hash, int mask) {
        return hash & mask;
    }

    public int size() {
        return this.count;
    }

    public Object get(long key) {
        int i = hashLong(key);

        for (LongKeyEntry entry = this.buckets[indexFor(i, this.indexMask)]; entry != null; entry = entry.next) {
            if (entry.key == key) {
                return entry.value;
            }
        }

        return null;
    }

    public boolean containsKey(long key) {
        return this.getEntry(key) != null;
    }

    final LongKeyEntry getEntry(long key) {
        int i = hashLong(key);

        for (LongKeyEntry entry = this.buckets[indexFor(i, this.indexMask)]; entry != null; entry = entry.next) {
            if (entry.key == key) {
                return entry;
            }
        }

        return null;
    }

    public void put(long key, Object value) {
        int i = hashLong(key);
        int j = indexFor(i, this.indexMask);

        for (LongKeyEntry entry = this.buckets[j]; entry != null; entry = entry.next) {
            if (entry.key == key) {
                // An existing key keeps its node and chain position; only the value changes and
                // count stays the same.
                entry.value = value;
                return ;
            }
        }

        ++this.modCount;
        this.addEntry(i, key, value, j);
    }

    private void resize(int newCapacity) {
        if (this.buckets.length == 1073741824) {
            // Maximum capacity reached: never grow again
            this.threshold = Integer.MAX_VALUE;
        } else {
            LongKeyEntry[] newBuckets = new LongKeyEntry[newCapacity];
            this.transfer(newBuckets);
            this.buckets = newBuckets;
            this.indexMask = this.buckets.length - 1;
            // For 8192 buckets this gives 6144.
            this.threshold = (int)(newCapacity * this.loadFactor);
        }
    }

    // Moves every entry of the current table into the given table
    private void transfer(LongKeyEntry[] newBuckets) {
        LongKeyEntry[] oldBuckets = this.buckets;
        int i = newBuckets.length;

        for (int j = 0; j < oldBuckets.length; ++j) {
            LongKeyEntry entry = oldBuckets[j];

            if (entry != null) {
                oldBuckets[j] = null;
                LongKeyEntry next;

                do {
                    next = entry.next;
                    // Uses the hash saved at insertion, which equals hashLong of the key, so
                    // lookups find the entry under the new mask; each entry is pushed at the new
                    // head, so chain order is reversed.
                    int k = indexFor(entry.hash, i - 1);
                    entry.next = newBuckets[k];
                    newBuckets[k] = entry;
                    entry = next;
                }
                while (next != null);
            }
        }
    }

    public Object remove(long key) {
        LongKeyEntry entry = this.removeEntryForKey(key);
        return entry == null ? null : entry.value;
    }

    final LongKeyEntry removeEntryForKey(long key) {
        int i = hashLong(key);
        int j = indexFor(i, this.indexMask);
        LongKeyEntry prev = this.buckets[j];
        LongKeyEntry entry = prev;

        while (entry != null) {
            LongKeyEntry next = entry.next;

            if (entry.key == key) {
                ++this.modCount;
                --this.count;

                // prev equals entry only at the chain head, which must be unlinked through the
                // bucket array since it has no predecessor.
                if (prev == entry) {
                    this.buckets[j] = next;
                } else {
                    prev.next = next;
                }

                return entry;
            }

            prev = entry;
            entry = next;
        }

        // Reached only when the chain ends without a match, so this returns null.
        return entry;
    }

    private void addEntry(int hash, long key, Object value, int bucketIndex) {
        LongKeyEntry entry = this.buckets[bucketIndex];
        this.buckets[bucketIndex] = new LongKeyEntry(hash, key, value, entry);

        // Compares the count before incrementing, so adding the 3073rd entry grows the table from
        // 4096 to 8192 buckets.
        if (this.count++ >= this.threshold) {
            this.resize(2 * this.buckets.length);
        }
    }

    public double bucketUsage() {
        int i = 0;
        LongKeyEntry[] entries = this.buckets;
        int j = entries.length;

        for (int k = 0; k < j; ++k) {
            LongKeyEntry entry = entries[k];

            if (entry != null) {
                ++i;
            }
        }

        // Occupied buckets per entry: 1.0 means no two entries share a bucket, lower values mean
        // collisions; an empty map gives 0.0 / 0, which is NaN.
        return 1.0D * i / this.count;
    }
}
