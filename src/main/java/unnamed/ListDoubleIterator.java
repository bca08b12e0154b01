package unnamed;

import java.util.ConcurrentModificationException;

/**
 * Iterator over the double values of a Collection2.
 */
class ListDoubleIterator extends BaseIterator implements DoubleValueProvider {
    final Collection2        collection;


    ListDoubleIterator(Collection2 collection, ByteTable table) {
        this.collection = collection;
        super(table);
    }

    @Override
    public double getScale() {
        checkModification();
        return collection.elements[index];
    }

    @Override
    public void remove() {
        if(expectedSize != elements.size()) {
            throw new ConcurrentModificationException();
        }
        try {
            elements.beginRemove();
            collection.removeAt(index);
        } finally {
            // Runs even if removeAt throws, so every beginRemove stays paired.
            elements.endRemove(false);
        }
        // Tracks this iterator's own removal so later checks don't flag it; an exception from
        // removeAt skips it.
        expectedSize--;
    }
}
