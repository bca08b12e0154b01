package unnamed;

import java.util.ConcurrentModificationException;

class CheckedDoubleIterator extends BaseIterator implements DoubleValueProvider {
    final Entries entries;

    CheckedDoubleIterator(Entries entries, ByteTable byteTable) {
        super(byteTable);
        this.entries = entries;
    }

    @Override
    public double getScale() {
        checkIndex();
        return entries.values[currentIndex];
    }

    @Override
    public void remove() {
        // the owner must not have changed size since this iterator last saw it
        if (expectedSize != owner.size()) {
            throw new ConcurrentModificationException();
        }
        // The finally clears the owner's updating flag even when refresh or removeAt throws.
        try {
            owner.refresh();
            entries.removeAt(currentIndex);
        } finally {
            owner.setUpdating(false);
        }
        // Reached only if removal succeeded; keeps expectedSize equal to the owner's new size.
        --expectedSize;
    }
}
