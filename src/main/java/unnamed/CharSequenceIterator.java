/*
 * Reads the chars of a CharHashTable at the positions the base iterator advances to, and removes
 * entries through the table's lock, checking the table size against expectedSize to catch changes
 * made outside this iterator.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class CharSequenceIterator extends BaseIterator implements CharProvider {
    final CharHashTable backingList;

    CharSequenceIterator(CharHashTable c, ByteTable c1) {
        super(c1);
        this.backingList = c;
    }

    @Override
    public char getSymbol() {
        // advance() must run first so that index names the current slot before values is read.
        advance();
        return this.backingList.values[this.index];
    }

    @Override
        public void remove() {
            // A size differing from expectedSize means something other than this iterator changed
            // the table.
            if (this.expectedSize != this.table.size()) {
                throw new ConcurrentModificationException();
            }
            try {
                this.table.lock();
                this.backingList.removeAt(this.index);
            } finally {
                // Unlocking in finally releases the lock even if removeAt throws.
                this.table.unlock(false);
            }
            // Matches the smaller table size so the next check still passes.
            this.expectedSize--;
    }
}
