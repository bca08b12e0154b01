/*
 * Iterates over a TickTable's entries, reading ticks and budget from its arrays at the current
 * index; refresh moves to the next entry, and remove deletes the current one while holding the
 * table lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class SnapshotLongIterator extends BaseIterator implements TickSource {

    final TickTable context;

    SnapshotLongIterator(final TickTable context, final TickTable baseContext) {

        super(baseContext);
        this.context = context;

    }

    @Override
    public void refresh() {

        this.advance();

    }

    @Override
    public long getTicks() {

        return this.context.ticks[this.index];

    }

    @Override
    public long getBudget() {

        return this.context.budgets[this.index];

    }

    @Override
    public long setTicks(long ticks) {

        long oldValue = this.getBudget();
        this.context.budgets[this.index] = ticks;
        return oldValue;

    }

    @Override
    public void remove() {

        // Fails fast if the table size no longer matches what this iterator expects, meaning other
        // code added or removed entries.
        if (this.expectedSize != this.table.size())
            throw new ConcurrentModificationException();

        try {

            this.table.lock();
            this.context.removeAt(this.index);

        } finally {

            this.table.unlock(false);

        }

        // Accounts for this iterator's own removal so the next size check still passes.
        this.expectedSize--;

    }

}
