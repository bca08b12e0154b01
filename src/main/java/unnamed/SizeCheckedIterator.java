package unnamed;

import java.util.ConcurrentModificationException;

class SizeCheckedIterator extends BaseIterator implements FloatProvider {
    final Collection3 owner;

    SizeCheckedIterator(final Collection3 owner, final ByteTable byteTable) {
        super (byteTable);
        this.owner = owner;
    }

    @Override
    public float getFloatValue() {
        // Advances first, so lastIndex names the entry just returned.
        this.advance();
        return this.owner.values[this.lastIndex];
    }

    @Override
    public void remove() {
        // Fail fast when the table was changed outside this iterator
        if (this.expectedSize != this.table.size ()) {
            throw new ConcurrentModificationException ();
        }
        try {
            this.table.beginModification();
            this.owner.removeAt(this.lastIndex);
        }
        finally {
            // Reset in finally so a failed removeAt does not leave the table marked as modifying.
            this.table.setModifying (false);
        }
        // Tracks this iterator's own removal so the next size check still matches.
        -- this.expectedSize;
    }
}
