/*
 * Walks the double values of a DoubleHashTable, returning each from getScale and deleting the
 * current one in remove under the table lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

/**
 * Iterator over the double values of a Collection2.
 */
class ListDoubleIterator extends BaseIterator implements DoubleValueProvider {
    final DoubleHashTable        collection;


    ListDoubleIterator(DoubleHashTable collection, ByteTable table) {
        super(table);
        this.collection = collection;
    }

    @Override
    public double getScale() {
        // advance() sets index to the slot whose value is read.
        advance();
        return collection.values[index];
    }

    @Override
    public void remove() {
        // A size other than the expected one means the table changed elsewhere.
        if(expectedSize != table.size()) {
            throw new ConcurrentModificationException();
        }
        try {
            table.lock();
            collection.removeAt(index);
        } finally {
            table.unlock(false);
        }
        // Counts this iterator's own removal so later size checks still match.
        expectedSize--;
    }
}
