/*
 * Walks a char hash table, returning the value at each slot the base iterator advances to and
 * letting the caller remove the current entry.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class CharIterator5 extends BaseIterator implements CharProvider {
    final CharHashTable list;

    CharIterator5(final CharHashTable list, final ByteTable list2) {
        super(list2);
        this.list = list;
    }

    @Override
    public char getSymbol() {
        this.advance();
        return this.list.values[this.index];
    }

    @Override
    public void remove() {
        // A size differing from the count this iterator expects means the table changed outside
        // it, so the removal is refused; decrementing afterwards keeps later checks matching.
        if (this.expectedSize != this.table.size()) {
            throw new ConcurrentModificationException();
        }
        try {
            this.table.lock();
            this.list.removeAt(this.index);
        } finally {
            this.table.unlock(false);
        }
        --this.expectedSize;
    }
}
