/*
 * Iterates a FloatArray by index: getFloatValue reads the element at the cursor and advances,
 * remembering that index so remove can delete it once; bounds failures from the list surface as
 * iterator exceptions.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

class FloatListIterator2 implements FloatProvider
{
    private int  cursor;
    int                           lastReturned;
    final FloatArray              list;
    
    FloatListIterator2(final FloatArray list, final int cursor) {
        this.list = list;
        this.cursor = 0;
        this.lastReturned = -1;
        this.cursor = cursor;
    }
    
    @Override
    public boolean hasNext() {
        return this.cursor < this.list.size();
    }
    
    @Override
    public float getFloatValue() {
        try {
            final float f = this.list.getRaw(this.cursor);
            // The cursor advances only after the read succeeds, so a failed read leaves the
            // iterator unchanged.
            this.lastReturned = this.cursor++;
            return f;
        }
        catch (IndexOutOfBoundsException e) {
            throw new NoSuchElementException();
        }
    }
    
    @Override
    public void remove() {
        // -1 means there is nothing to remove: either no read has happened yet, or the element has
        // already been removed since the last read.
        if (this.lastReturned == -1) {
            throw new IllegalStateException();
        }
        try {
            // removes one element starting at the last returned index
            this.list.removeElements(this.lastReturned, 1);
            // Removal shifts later elements left by one, so with cursor 3 and lastReturned 2 the
            // cursor becomes 2 and still points at the same next element.
            if (this.lastReturned < this.cursor) {
                --this.cursor;
            }
            this.lastReturned = -1;
        }
        catch (IndexOutOfBoundsException e) {
            throw new ConcurrentModificationException();
        }
    }
}
