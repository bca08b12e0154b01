package unnamed;

import java.util.ConcurrentModificationException;

class CollectionIterator
extends BaseIterator
implements MeasurableValues {
    /**
     * The entries whose weights and levels are read and written.
     */
    final Entries entries;

    /**
     * Reads and writes of weights and levels go through the first argument; the superclass
     * receives only the second.
     */
    CollectionIterator(final Entries unmodifiableEntries, Entries entries) {
        super(entries);
        this.entries = unmodifiableEntries;
    }

    /**
     * @return the weight at the current position.
     */
    @Override
    public double getWeight() {
        return entries.weights[current];
    }

    /**
     * @return the level at the current position.
     */
    @Override
    public byte getLevel() {
        return this.entries.levels[current];
    }

    /**
     * Sets the level at the current position.
     *
     * @return the level before it was set to the new value.
     */
    @Override
    public byte setLevel(final byte level) {
        final byte oldLevel = this.getLevel();
        entries.levels[current] = level;
        return oldLevel;
    }

    @Override
    public void refresh() {
        reset();
    }

    /**
     * Removes the entry at the current position.
     */
    @Override
    public void remove() {
        // removal is only allowed while the index still matches the logger's size
        if (index != this.logger.size())
            throw new ConcurrentModificationException();
        try {
            this.logger.beginModification();
            entries.update(current);
        } finally {
            // The finally clears the modified flag even when update throws.
            logger.setModified(false);
        }
        // Reached only when update returns normally; if it throws, index stays unchanged.
        index--;//step the index back by one
    }
}
