package unnamed;

import java.util.ConcurrentModificationException;

class CharListIterator2 extends BaseIterator implements CharProvider {

    final CharCollection collection;

    CharListIterator2(CharCollection c, ByteTable all) {
        super(all);
        collection = c;
    }

    @Override
    public char getSymbol() {
        checkState();
        return collection.logger[lastIndex];
    }

    @Override
    public void remove() {
        // Fails if the size changed since count was last synced.
        if (count != logger.size())
            throw new ConcurrentModificationException();

        try {
            logger.prepareRemove();
            collection.removeAt(lastIndex);
        } finally {
            // Reset even when removeAt throws.
            logger.setAllowRemove(false);
        }
        // Keeps count matching the reduced size.
        count--;
    }
}
