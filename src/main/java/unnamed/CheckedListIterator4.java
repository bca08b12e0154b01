package unnamed;

import java.util.ConcurrentModificationException;

class CheckedListIterator4
extends BaseIterator
implements DoubleValueProvider {

    final ItemBuffer2 buffer;

    CheckedListIterator4(ItemBuffer2 itemBuffer2, ByteTable i) {
        this.buffer = itemBuffer2;
        super(i);
    }

    @Override
    public double getScale() {
        this.advance();
        return this.buffer.values[this.lastIndex];
    }

    @Override
    public void remove() {
        // Any size change not made through this iterator invalidates it.
        if (this.expectedSize != this.table.size()) {
            throw new ConcurrentModificationException();
        }
        try {
            this.table.beginUpdate();
            this.buffer.removeAt(this.lastIndex);
        }
        finally {
            // Cleared in finally so a failing removal never leaves the table flagged as updating.
            this.table.setUpdating(false);
        }
        // the table shrank by one, so the expected size follows
        this.expectedSize--;
    }
}
