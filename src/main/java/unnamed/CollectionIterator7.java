/*
 * Steps through an IndexedTable using the index and expected size kept by BaseIterator, reading
 * its values array and deleting entries while holding the ByteTable's lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

/**
 * Iterates over a Collection2
 */
class CollectionIterator7 extends BaseIterator implements Countable {
	
    final IndexedTable collection;
    
    /**
     * Constructs a new <code>CollectionIterator7</code>.
     * 
     * @param c the collection to iterate over
     */
    CollectionIterator7(IndexedTable c, ByteTable table) {
        super(table);
        this.collection = c;
    }

    /*
     * @see Countable#size()
     */
    @Override
    public int size() {
    	// Advances first, so the result is the value at the new index.
    	advance();
        return this.collection.values[this.index];
    }

    @Override
    public void remove() {
        if (this.expectedSize != this.table.size()) {
            throw new ConcurrentModificationException();
        }
        try {
            this.table.lock();
            this.collection.removeAt(this.index);
        } finally {
            this.table.unlock(false);
        }
        // Keeps the recorded size matching the table after one removal.
        this.expectedSize--;
    }

}
