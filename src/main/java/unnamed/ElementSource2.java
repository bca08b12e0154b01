package unnamed;

public interface ElementSource2 extends Resolver2, DoubleSequence {
    boolean isValid();
    
    void accept(final Inventory inventory);
    
    Inventory getInventory();

    /** The sequence's members under the names the chest cart (MinecartContainer) uses. */
    default ItemStack getItem(int index) {
        return getStack(index);
    }

    default ItemStack split(int index, int count) {
        return getStack(index, count);
    }

    default void setItem(int index, ItemStack stack) {
        set(index, stack);
    }

    default void markDirty() {
        clear();
    }

    default int getStackCount() {
        return capacity();
    }

    /** isValid / accept under the names the chest cart uses. */
    default boolean isLocked() {
        return isValid();
    }

    default void setInventory(Inventory inventory) {
        accept(inventory);
    }
}
