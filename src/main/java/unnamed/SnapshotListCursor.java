package unnamed;

import java.util.ConcurrentModificationException;

class SnapshotListCursor extends BaseIterator implements CharCodec {
    final CharSource source;

    SnapshotListCursor(CharSource source, CharSource c1) {
        super(c1);
        this.source = source;
    }

    @Override
    public void advance() {
        moveNext();
    }

    @Override
    public short getCode() {
        return source.codes[lastIndex];
    }

    @Override
    public char getSymbol() {
        return source.symbols[lastIndex];
    }

    /**
     * Stores c at the current position and returns the symbol it replaced.
     */
    @Override
    public char translate(char c) {
        char c1 = getSymbol();
        source.symbols[lastIndex] = c;
        return c1;
    }

    /**
     * The finally block clears the modifying flag even when removeAt throws. expectedSize drops by
     * one afterwards, so the next check matches the shrunken owner.
     */
    @Override
    public void remove() {
        if (expectedSize
                != owner.size()) {
            throw new ConcurrentModificationException();
        }
        try {
            owner.beginModification();
            source.removeAt(lastIndex);
        } finally {
            owner.setModifying(false);
        }
        expectedSize--;
    }
}
