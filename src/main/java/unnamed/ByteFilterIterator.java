/*
 * Reads a cursor's values alongside a byte flag table held by a data block, where each flag sits
 * at the same index as its value.
 */
package unnamed;

import java.util.Iterator;

class ByteFilterIterator extends BaseIterator implements Iterator
{
    final DataBlock                   block;
    protected final Cursor4           backing;
    
    public ByteFilterIterator(final DataBlock block, final Cursor4 cursor) {
        super(cursor);
        this.block = block;
        this.backing = cursor;
    }
    
    // Returns the entry at the index only when its flag is set to 1.
    protected Object getItem(final int index) {
        final byte[] flags = this.block.table.data;
        final Object item = this.backing.values[index];
        if (flags[index] == 1) {
            return item;
        }
        return null;
    }
    
    @Override
    public Object next() {
        // The inherited index is moved first, and the value at that new position is read straight
        // from the cursor, without the flag check.
        this.advance();
        return this.backing.values[this.index];
    }
}
