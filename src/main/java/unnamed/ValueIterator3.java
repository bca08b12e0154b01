/*
 * Exposes BackingList9 entries as Dimensional: keys read as angles and values as levels at
 * BaseIterator's current index; refresh steps forward, while setLevel and remove act on that slot.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class ValueIterator3 extends BaseIterator implements Dimensional {

    final BackingList9 list;

    ValueIterator3(BackingList9 list, BackingList9 c) {
        super(c);
        this.list = list;
    }

    @Override
    public void refresh() {
        this.advance();
    }

    @Override
    public double getAngle() {
        return this.list.keys[this.index];
    }

    @Override
    public short getLevel() {
        return this.list.values[this.index];
    }

    @Override
    public short setLevel(short value) {
        // Read before overwriting so the replaced level is returned.
        short oldValue = this.getLevel();
        this.list.values[this.index] = value;
        return oldValue;
    }

    @Override
    public void remove() {
        // the backing collection was modified outside this iterator
        if (this.expectedSize != this.table.size()) {
            throw new ConcurrentModificationException();
        } else {
            // The finally block unlocks the table even when removeAt throws.
            try {
                this.table.lock();
                this.list.removeAt(this.index);
            } finally {
                this.table.unlock(false);
            }

            // Matches the size check above to this iterator's own removal, so later removes still
            // pass.
            this.expectedSize--;
        }
    }

}
