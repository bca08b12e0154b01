package unnamed;

/**
 * Data a world keeps in a file of its own under a label (structure starts, maps): read from and
 * written to a compound tag, and written again only once marked changed.
 */
public abstract class AbstractPlacement {
    public final String label;
    private boolean dirty;

    public AbstractPlacement(String label) {
        this.label = label;
    }

    /** Reads the data from the tag. */
    public abstract void visit(NbtCompound tag);

    /** Writes the data into the tag. */
    public abstract void accept(NbtCompound tag);

    /** Marks the data changed, to be written at the next save. */
    public void flush() {
        this.setEnabled(true);
    }

    public void setEnabled(boolean dirty) {
        this.dirty = dirty;
    }

    /** Whether the data changed since it was last written. */
    public boolean isEnabled() {
        return this.dirty;
    }
}
