package unnamed;

import java.util.List;

/**
 * Writes to a BlockSlider by slot, as a whole stack or int value, or as a List or DoubleSequence.
 */
public interface EntryWriter2 {
    public void writeAll(BlockSlider slider, List entries);

    public void writeStack(BlockSlider slider, int slot, ItemStack stack);

    public void writeSlot(BlockSlider slider, int slot, int value);

    public void writeSequence(BlockSlider slider, DoubleSequence sequence);

    /** A container's int value (progress, offers) by index: the same as writeSlot. */
    default void write(BlockSlider slider, int index, int value) {
        this.writeSlot(slider, index, value);
    }
}
