/*
 * Walks an ItemList3 and, through ScoreHolder, reads the value and max score at the current index;
 * remove deletes the current entry only while the table's size matches the count this iterator
 * expects.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class CheckedListIterator5 extends BaseIterator implements ScoreHolder {
    final ItemList3 list;

    CheckedListIterator5(ItemList3 list, ItemList3 collection) {
        super(collection);
        this.list = list;
    }

    @Override
    public void refresh() {
        advance();
    }

    @Override
    public int getScore() {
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
        if (this.expectedSize != this.table.size())
            throw new ConcurrentModificationException();

        try {
            this.table.lock();
            this.list.removeAt(index);
        } finally {
            this.table.unlock(false);
        }
        // Matches the one-entry shrink, so the next remove still passes the size check.
        this.expectedSize--;
    }
}
