/*
 * Passes every byte through, removing each from the checker table and noting whether any removal
 * succeeded.
 */
package unnamed;

class ByteFilter implements ByteMatcher {

    final ByteHashTable checker;

    ByteFilter(ByteHashTable checker) {
        this.checker = checker;
        this.dirty = false;
    }

    @Override
    public boolean accepts(byte b) {
        if (checker.remove(b)) {
            // Stays set; nothing here clears it.
            this.dirty = true;
        }
        return true;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    boolean dirty;

}
