/*
 * Holds up to three item stacks plus a counter, a threshold and a ready flag, and converts them to
 * and from an NbtCompound. save and load use the same key strings, all passed through
 * StringDecoder.decode, so a saved compound loads back into equal fields. The secondary stack is
 * optional in both directions, and missing numeric or flag entries fall back to defaults.
 */
package unnamed;

import unnamed.ItemStack;
import unnamed.NbtCompound;
import unnamed.EntryRegistry5;

public class StackSlot {

    private ItemStack primary;
    private ItemStack secondary;
    private ItemStack tertiary;
    /**
     * primaryCount acts as a counter and secondaryCount as the limit it is compared against in
     * isPrimaryAtLeastSecondary.
     */
    private int primaryCount;
    private int secondaryCount;
    private boolean ready;
    private static final String CLASS_ID = "CL_00000126";

    /**
     * Fields that load does not set keep their Java defaults here: secondary stays null and
     * primaryCount stays 0.
     */
    public StackSlot(NbtCompound c) {
        this.load(c);
    }

    public StackSlot(ItemStack c, ItemStack c1, ItemStack c2) {
        // Starts the counter at 0 with a limit of 7, the same limit load falls back to.
        this(c, c1, c2, 0, 7);
    }

    public StackSlot(ItemStack primary, ItemStack secondary, ItemStack tertiary, int count, int secondaryCount) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.primaryCount = count;
        this.secondaryCount = secondaryCount;
        this.ready = true;
    }

    public StackSlot(ItemStack primary, ItemStack tertiary) {
        // With secondary null, hasSecondary returns false and save writes no secondary entry.
        this(primary, null, tertiary);
    }

    public StackSlot(ItemStack primary, EntryRegistry5 block) {
        this(primary, new ItemStack(block));
    }

    public ItemStack getPrimary() {
        return primary;
    }

    public ItemStack getSecondary() {
        return secondary;
    }

    public boolean hasSecondary() {
        return secondary != null;
    }

    public ItemStack getTertiary() {
        return tertiary;
    }

    public int getPrimaryCount() {
        return primaryCount;
    }

    public int getSecondaryCount() {
        return secondaryCount;
    }

    public void incrementPrimaryCount() {
        ++this.primaryCount;
    }

    /**
     * Raises the limit, not the counter, so more increments are needed before
     * isPrimaryAtLeastSecondary holds.
     */
    public void grow(int i) {
        secondaryCount += i;
    }

    /**
     * For example, counter 7 and limit 7 gives true, while counter 6 and limit 7 gives false.
     */
    public boolean isPrimaryAtLeastSecondary() {
        return this.primaryCount >= this.secondaryCount;
    }

    /**
     * Sets the counter to the limit, so isPrimaryAtLeastSecondary is true right after this call.
     */
    public void copySecondaryCount() {
        this.primaryCount = this.secondaryCount;
    }

    public boolean isReady() {
        return this.ready;
    }

    /**
     * primary and tertiary are always overwritten, and secondaryCount and ready are reset to
     * defaults when absent. secondary and primaryCount are changed only when their keys exist, so
     * otherwise they keep earlier values.
     */
    public void load(NbtCompound c) {
        this.primary = ItemStack.load(c.getCompound(StringDecoder.decode("NGY0YTMzNzQ2OTBjYjRlMzcxOWZkNDhiODM1MTU3MTVjNTIzOTIyZmFjNGE1SOSC")));
        this.tertiary = ItemStack.load(c.getCompound(StringDecoder.decode("YjcwN2NjZjRlM2U0NWM0MDdjNjA3ZDc3OGUxMjA0YWU5MGJlYTllSOSC")));
        // tag type ids: 10 = compound, 99 = any number, 1 = byte
        if (c.hasKeyOfType(StringDecoder.decode("ZWIxYTI1MzA3MDVkM2U3MjE1OTliYTBlNDI2OWFmMmM1MzdkODdlZTNiSOSC"), 10)) {
            this.secondary = ItemStack.load(c.getCompound(StringDecoder.decode("ZWIxYTI1MzA3MDVkM2U3MjE1OTliYTBlNDI2OWFmMmM1MzdkODdlZTNiSOSC")));
        }
        if (c.hasKeyOfType(StringDecoder.decode("NTU0NzNmMDlmMDVjODgzMmJhMDZhMjRiNzM3MzM1NjZjMzQ0MDgwMDUyZTFlSOSC"), 99)) {
            this.primaryCount = c.getInt(StringDecoder.decode("NTU0NzNmMDlmMDVjODgzMmJhMDZhMjRiNzM3MzM1NjZjMzQ0MDgwMDUyZTFlSOSC"));
        }

        if (c.hasKeyOfType(StringDecoder.decode("ZWQxN2I5OGZhNTgzYTAwNzk2ODk1NGQwMDE2MTdjODJhSOSC"), 99)) {
            this.secondaryCount = c.getInt(StringDecoder.decode("ZWQxN2I5OGZhNTgzYTAwNzk2ODk1NGQwMDE2MTdjODJhSOSC"));
        } else {
            this.secondaryCount = 7;
        }

        if (c.hasKeyOfType(StringDecoder.decode("ZTYxMzg2YTRjYmNhMzUyODc5NjY5ZDE5ZjAzZTc5NmU0SOSC"), 1)) {
            this.ready = c.getBoolean(StringDecoder.decode("ZTYxMzg2YTRjYmNhMzUyODc5NjY5ZDE5ZjAzZTc5NmU0SOSC"));
        } else {
            this.ready = true;
        }

    }

    /**
     * primary and tertiary must be non-null, because save is called on both without a check.
     */
    public NbtCompound save() {
        NbtCompound c = new NbtCompound();
        c.put(StringDecoder.decode("NGY0YTMzNzQ2OTBjYjRlMzcxOWZkNDhiODM1MTU3MTVjNTIzOTIyZmFjNGE1SOSC"), this.primary.save(new NbtCompound()));
        c.put(StringDecoder.decode("YjcwN2NjZjRlM2U0NWM0MDdjNjA3ZDc3OGUxMjA0YWU5MGJlYTllSOSC"), this.tertiary.save(new NbtCompound()));
        // Written only when present, which matches the type-10 check load uses before reading it
        // back.
        if (this.secondary != null) {
            c.put(StringDecoder.decode("ZWIxYTI1MzA3MDVkM2U3MjE1OTliYTBlNDI2OWFmMmM1MzdkODdlZTNiSOSC"), this.secondary.save(new NbtCompound()));
        }
        c.putInt(StringDecoder.decode("NTU0NzNmMDlmMDVjODgzMmJhMDZhMjRiNzM3MzM1NjZjMzQ0MDgwMDUyZTFlSOSC"), this.primaryCount);
        c.putInt(StringDecoder.decode("ZWQxN2I5OGZhNTgzYTAwNzk2ODk1NGQwMDE2MTdjODJhSOSC"), this.secondaryCount);
        c.putBoolean(StringDecoder.decode("ZTYxMzg2YTRjYmNhMzUyODc5NjY5ZDE5ZjAzZTc5NmU0SOSC"), this.ready);
        return c;
    }
}
