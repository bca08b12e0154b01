/*
 * Reads the byte values of a ByteHashTable one entry at a time, and removes the current entry
 * through the table while holding its lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class ByteListIterator
        extends BaseIterator
        implements ByteReader {
    
    
    final ByteHashTable list;
    
    
    
    
    /**
     * Initializes a new instance
     *
     * @param array iterated array
     */
    ByteListIterator(
            ByteHashTable list,
            ByteTable array) {
        super(array);
        this.list = list;
    }
    
    
    
    
    @Override
    public byte readByte() {
        // advance() moves index to the next entry before the read.
        advance();
        return list.values[index];
    }
    
    

    
    
    @Override
    public void remove() {
        // A size change since iteration began means outside modification.
        if (expectedSize != table.size()) {
            throw new ConcurrentModificationException();
        }
        try {
            table.lock();
            list.removeAt(index);
        } finally {
            table.unlock(false);
        }
        // Counts the one entry just removed.
        expectedSize--;
    }
}
