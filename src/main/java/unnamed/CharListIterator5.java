/*
 * Walks a char collection by index, reading the current char and double from the owner's arrays,
 * with in-place char overwrite and removal.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class CharListIterator5 extends BaseIterator implements CharProvider2 {
    final CharCollection collection;

    CharListIterator5(CharCollection owner, CharCollection list) {
        super(list);
        collection = owner;
    }

    @Override
    public void refresh() {
        advance();
    }

    @Override
    public double getDouble() {
        return collection.doubles[index];
    }

    @Override
    public char getChar() {
        return collection.chars[index];
    }

    @Override
    public char setChar(char value) {
        char previous = getChar();
        collection.chars[index] = value;
        return previous;
    }

    @Override
    public void remove() {
        // Removal fails if the table size differs from the size this iterator recorded.
        if (expectedSize != table.size()) {
            throw new ConcurrentModificationException();
        } else {
            try {
                table.lock();
                collection.removeAt(index);
            } finally {
                table.unlock(false);
            }
            // Keeps the recorded size in step with the one-smaller table.
            expectedSize--;
        }
    }
}
