/*
 * Maps keys to slot numbers through a 32-byte table indexed by key hash, storing slot + 1 so
 * lookup returns -1 for absent keys; keys sharing an index overwrite each other.
 */
package unnamed;

class ByteSlotMap {
    // Each entry holds slot + 1; zero marks an empty entry.
    private final byte[] table = new byte[32];

    public ByteSlotMap() {
    }

    public ByteSlotMap(ByteSlotMap other) {
        System.arraycopy(other.table, 0, this.table, 0, table.length);
    }

    void store(String key, int slot) {
        int idx = slotOf(key);
        // Slot 0xFF or more cannot fit as slot + 1, so the entry is cleared; slot 3 stores 4.
        if (slot < 0xFF) {
            table[idx] = (byte) (slot + 1);
        } else {
            table[idx] = 0;
        }
    }

    /**
     * Clears entries pointing at removedSlot and moves each higher slot down by one.
     */
    void adjust(int removedSlot) {
        for (int i = 0; i < table.length; i++) {
            if (table[i] == removedSlot + 1) {
                table[i] = 0;
            } else if (table[i] > removedSlot + 1) {
                table[i]--;
            }
        }
    }

    int lookup(Object key) {
        int idx = slotOf(key);
        // An empty entry gives 0 - 1 = -1.
        return (table[idx] & 0xFF) - 1;
    }

    private int slotOf(Object key) {
        // The table length is a power of two, so masking with 31 keeps any hash, negative
        // included, in 0..31; hash 37 gives 5.
        return key.hashCode() & (table.length - 1);
    }
}
