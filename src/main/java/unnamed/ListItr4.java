package unnamed;

import java.util.ConcurrentModificationException;

class ListItr4 extends BaseIterator implements ByteReader {

    final Entries entries;

    ListItr4(Entries cow2, ByteTable inner) {
        entries = cow2;
        super(inner);
    }

    @Override
    public byte readByte() {
        checkModCount();

        return entries.values[index];
    }

    @Override
    public void remove() {
        if (expectedModCount != list.size()) {
            throw new ConcurrentModificationException();
        }
        try {
            list.ensureState();
            entries.removeEntry(index);
        } finally {
            // Runs even when removal throws, so the list is never left busy.
            list.setBusy(false);
        }
        // Follows the one-entry shrink so the next size check still matches.
        expectedModCount--;
    }

}
