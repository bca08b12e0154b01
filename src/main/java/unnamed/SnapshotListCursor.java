/*
 * Cursor over a CharSource's parallel codes and symbols arrays at the inherited index; refresh
 * advances it, translate swaps in a new symbol, and remove deletes the current entry under the
 * table lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class SnapshotListCursor extends BaseIterator implements CharCodec {
    final CharSource source;

    SnapshotListCursor(CharSource source, CharSource c1) {
        super(c1);
        this.source = source;
    }

    @Override
    public void refresh() {
        advance();
    }

    @Override
    public short getCodeLength() {
        return source.codes[index];
    }

    @Override
    public char getSymbol() {
        return source.symbols[index];
    }

    @Override
    public char translate(char c) {
        // The old symbol is read before the overwrite so it can be returned.
        char c1 = getSymbol();
        source.symbols[index] = c;
        return c1;
    }

    @Override
    public void remove() {
        // A size differing from the one this cursor expects means something else changed the
        // table.
        if (expectedSize
                != table.size()) {
            throw new ConcurrentModificationException();
        }
        try {
            table.lock();
            source.removeAt(index);
        } finally {
            table.unlock(false);
        }
        // Counting down keeps the next check from failing on this cursor's own removal.
        expectedSize--;
    }
}
