package unnamed;

import java.util.ConcurrentModificationException;

class DoubleListIterator2 extends BaseIterator implements DoubleValueProvider {
    final BackingList4 list;

    DoubleListIterator2(BackingList4 c, ByteTable c1) {
        super(c1);
        list = c;
    }

    @Override
    public double getScale() {
        checkModCount();
        return list.elements[index];
    }

    @Override
    public void remove() {
        if (expectedSize != source.size())
            throw new ConcurrentModificationException();
        try {
            source.prepareRemove();
            list.remove(index);
        } finally {
            source.setLocked(false);
        }
        // Runs only when removal succeeded, so later size checks match the shrunken source.
        expectedSize--;
    }
}
