package unnamed;

public class IntHashMap {
    private final float loadFactor;
    /**
     * Entry count at which the table doubles; it starts at 12, which is 16 buckets times the 0.75
     * load factor.
     */
    private int threshold;
    /**
     * Array of bucket chains linked through each entry's next field; its length stays a power of
     * two because it starts at 16 and only ever doubles.
     */
    private transient TreeKey[] table;
    private transient int size;
    private static final String ID = "CL_00001490";

    public IntHashMap() {
        this.table = new TreeKey[16];
        this.threshold = 12;
        this.loadFactor = 0.75F;
    }

    // Spreads the higher bits of the key into the lower bits used for bucket selection.
    static int hash(int key) {
        // Example: key 16 gives 16 ^ 0 ^ 0 = 16, then 16 ^ 0 ^ 1 = 17, so with 16 buckets it lands
        // in bucket 17 & 15 = 1.
        int h = key ^ key >>> 20 ^ key >>> 12;
        return h ^ h >>> 7 ^ h >>> 4;
    }

    // Table length is always a power of two, so masking picks the bucket.
    private static int indexFor(int h, int length) {
        return h & length - 1;
    }

    /**
     * Returns null both for an absent key and for a key mapped to null; containsKey tells these
     * two cases apart.
     */
    public Object get(int key) {
        int h = hash(key);
        TreeKey c = this.table[indexFor(h, this.table.length)];
        while(true) {
            advance: {
                // The labeled block returns on a match or at the chain's end, and breaking out of
                // it steps to the next entry.
                if(c != null) {
                    if(c.index != key) {
                        break advance;
                    }

                    return c.value;
                }

                return null;
            }

            c = c.next;
        }
    }

    public boolean containsKey(int key) {
        return this.getEntry(key) != null;
    }

    final TreeKey getEntry(int key) {
        int h = hash(key);
        TreeKey c = this.table[indexFor(h, this.table.length)];
        while(true) {
            advance: {
                if(c != null) {
                    if(c.index != key) {
                        break advance;
                    }

                    return c;
                }

                return null;
            }

            c = c.next;
        }
    }

    public void put(int key, Object value) {
        int h = hash(key);
        int i = indexFor(h, this.table.length);

        TreeKey c;
        // An existing key has its value replaced in place, so size does not change.
        for(c = this.table[i]; c != null; c = c.next) {
            if(c.index == key) {
                c.value = value;
                return;
            }
        }

        // New entries go at the head of the bucket chain.
        this.createEntry(h, key, value, i);
    }

    private void resize(int newCapacity) {
        // 1073741824 is the largest power-of-two capacity; stop growing past it.
        if(this.table.length == 1073741824) {
            // At the cap, the threshold becomes Integer.MAX_VALUE so the size check no longer
            // triggers growth.
            this.threshold = Integer.MAX_VALUE;
        } else {
            TreeKey[] newTable = new TreeKey[newCapacity];
            this.transfer(newTable);
            this.table = newTable;
            this.threshold = (int)(newCapacity * this.loadFactor);
        }
    }

    /**
     * Moves every entry into newTable, choosing each bucket from the entry's depth value rather
     * than rehashing its key, and clears each old bucket as it is emptied.
     */
    private void transfer(TreeKey[] newTable) {
        TreeKey[] src = this.table;
        int newCapacity = newTable.length;

        for(int j = 0; j < src.length; ++j) {
            TreeKey e2 = src[j];
            if(e2 != null) {
                src[j] = null;

                while(true) {
                    TreeKey e1 = e2.next;
                    int i = indexFor(e2.depth, newCapacity);
                    // Pushing onto the head of the new bucket reverses the order of entries that
                    // stay together.
                    e2.next = newTable[i];
                    newTable[i] = e2;
                    e2 = e1;
                    if(e1 == null) {
                        break;
                    }
                }
            }
        }

    }

    public Object remove(int key) {
        TreeKey c = this.removeEntryForKey(key);
        return c == null?null:c.value;
    }

    final TreeKey removeEntryForKey(int key) {
        int i = indexFor(hash(key), this.table.length);
        TreeKey prev = this.table[i];

        TreeKey next;
        TreeKey entry;
        for(entry = prev; entry != null; entry = next) {
            next = entry.next;
            if(entry.index == key) {
                --this.size;
                // prev equals entry only for the bucket's first entry, whose removal must update
                // the table slot itself.
                if(prev == entry) {
                    this.table[i] = next;
                } else {
                    prev.next = next;
                }

                return entry;
            }

            prev = entry;
        }

        // Reached only when the chain ends without a match, so entry is null here.
        return entry;
    }

    /**
     * Empties every bucket but keeps the current capacity and threshold.
     */
    public void clear() {
        TreeKey[] tab = this.table;

        for(int i = 0; i < tab.length; ++i) {
            tab[i] = null;
        }

        this.size = 0;
    }

    private void createEntry(int h, int key, Object value, int bucketIndex) {
        TreeKey next = this.table[bucketIndex];
        this.table[bucketIndex] = new TreeKey(h, key, value, next);
        // The comparison uses size before the increment, so with threshold 12 the 13th entry
        // triggers doubling to 32 buckets and a threshold of 24.
        if(this.size++ >= this.threshold) {
            this.resize(2 * this.table.length);
        }

    }
}
