package unnamed;

import java.util.ConcurrentModificationException;

class CheckedListIterator5 extends BaseIterator implements ScoreHolder {
    final ItemList3 list;

    CheckedListIterator5(ItemList3 list, ItemList3 collection) {
        super(collection);
        this.list = list;
    }

    @Override
    public void reset() {
        init();
    }

    @Override
    public int getScore() {
        // getScore and getMaxScore read items and maxScores at the same index.
        return this.list.items[index];
    }

    @Override
    public int getMaxScore() {
        return this.list.maxScores[index];
    }

    /** Stores the value at the current index and returns the previous one. */
    @Override
    public int setScore(int value) {
        final int maxScore = getMaxScore();
        this.list.maxScores[this.index] = value;
        return maxScore;
    }

    @Override
    public void remove() {
        // Removal is allowed only while cursor equals capability.size(); any other value raises
        // ConcurrentModificationException.
        if (this.cursor != this.capability.size())
            throw new ConcurrentModificationException();

        try {
            this.capability.disable();
            this.list.removeAt(index);
        } finally {
            this.capability.setEnabled(false);
        }
        // The finally block runs even if removeAt throws, but then this decrement is skipped.
        this.cursor--;
    }
}
