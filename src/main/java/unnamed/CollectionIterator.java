package unnamed;

import java.util.ConcurrentModificationException;

class CollectionIterator
extends BaseIterator
implements MeasurableValues {
    /**
     * The entries whose weights and levels are read and written.
     */
    final DoubleByteMap entries;

    /**
     * Reads and writes of weights and levels go through the first argument; the superclass
     * receives only the second.
     */
    CollectionIterator(final DoubleByteMap unmodifiableEntries, DoubleByteMap entries) {
        super(entries);
        this.entries = unmodifiableEntries;
    }

    /**
     * @return the weight at the current position.
     */
    @Override
    public double getWeight() {
        return entries.weights[index];
    }

    /**
     * @return the level at the current position.
     */
    @Override
    public byte getLevel() {
        return this.entries.levels[index];
    }

    /**
     * Sets the level at the current position.
     *
     * @return the level before it was set to the new value.
     */
    @Override
    public byte setLevel(final byte level) {
        final byte oldLevel = this.getLevel();
        entries.levels[index] = level;
        return oldLevel;
    }

    @Override
    public void refresh() {
        advance();
    }

    /**
     * Removes the entry at the current position.
     */
    @Override
    public void remove() {
        // removal is only allowed while the expected size still matches the table's size
        if (expectedSize != this.table.size())
            throw new ConcurrentModificationException();
        try {
            this.table.lock();
            entries.removeAt(index);
        } finally {
            // The finally clears the modified flag even when update throws.
            table.unlock(false);
        }
        // Reached only when removeAt returns normally; if it throws, expectedSize stays unchanged.
        expectedSize--;//one entry fewer to expect
    }
}
