package unnamed;

import java.util.ConcurrentModificationException;

class ByteListIterator
        extends BaseIterator
        implements ByteReader {
    
    
    final ByteList list;
    
    
    
    
    /**
     * Initializes a new instance
     *
     * @param array iterated array
     */
    ByteListIterator(
            ByteList list,
            ByteTable array) {
        super(array);
        this.list = list;
    }
    
    
    
    
    @Override
    public byte readByte() {
        checkForComodification();
        return list.values[cursor];
    }
    
    

    
    
    @Override
    public void remove() {
        // Fails fast if base changed size since this iterator last checked.
        if (expectedSize != base.size()) {
            throw new ConcurrentModificationException();
        }
        try {
            base.modify();
            list.removeAt(cursor);
        } finally {
            // The lock is cleared in finally, so base is unlocked even if removeAt throws.
            base.setLocked(false);
        }
        // This matches the new smaller size of base.
        expectedSize--;
    }
}
