package unnamed;

import java.util.ConcurrentModificationException;

class CharSequenceIterator extends BaseIterator implements CharProvider {
    final BackingLongList backingList;

    CharSequenceIterator(BackingLongList c, ByteTable c1) {
        super(c1);
        this.backingList = c;
    }

    @Override
    public char getSymbol() {
        advance();
        return this.backingList.chars[this.lastIndex];
    }

    @Override
        public void remove() {
            // Checked before touching the list, so a size change made outside this iterator aborts
            // the removal instead of deleting the wrong entry.
            if (this.expectedSize != this.owner.size()) {
                throw new ConcurrentModificationException();
            }
            try {
                this.owner.markModifying();
                this.backingList.removeEntry(this.lastIndex);
            } finally {
                this.owner.setModifying(false);
            }
            // Keeps this iterator's own removal from tripping the size check on the next call.
            this.expectedSize--;
    }
}
