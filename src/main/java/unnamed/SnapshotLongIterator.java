package unnamed;

import java.util.ConcurrentModificationException;

class SnapshotLongIterator extends BaseIterator implements TickSource {

    final Context context;

    SnapshotLongIterator(final Context context, final Context baseContext) {

        super(baseContext);
        this.context = context;

    }

    @Override
    public void advance() {

        this.advanceBase();

    }

    @Override
    public long getTicks() {

        // The ticks and budgets arrays are read at the same index, this.budget.
        return this.context.ticks[this.budget];

    }

    @Override
    public long getBudget() {

        return this.context.budgets[this.budget];

    }

    @Override
    public long setTicks(long ticks) {

        long oldValue = this.getBudget();
        this.context.budgets[this.budget] = ticks;
        return oldValue;

    }

    @Override
    public void remove() {

        // Removal is allowed only while the cursor equals the list size; any other position throws
        // ConcurrentModificationException.
        if (this.cursor != this.list.size())
            throw new ConcurrentModificationException();

        try {

            this.list.lock();
            this.context.removeEntry(this.budget);

        } finally {

            // Unlocking in finally keeps a throwing removeEntry from leaving the list locked.
            this.list.setLocked(false);

        }

        this.cursor--;

    }

}
