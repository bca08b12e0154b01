/*
 * Wraps an existing InventorySlot2 under a new index and passes each overridden call straight to
 * that wrapped slot. Stack contents, validity, limits, texture and change notifications therefore
 * all come from the source slot rather than from this object's own state.
 */
package unnamed;

class ChainedView extends InventorySlot2 {
    private static final String ID = "CL_00000754";
    final InventorySlot2 source;

    final ConfigListPanel panel;
    public ChainedView(ConfigListPanel panel, InventorySlot2 slot, int index)
    {
        // Reuses the source slot's inventory with the new index at position 0, 0; every overridden
        // method below ignores these values and calls source instead.
        super(slot.inventory, index, 0, 0);
        this.panel = panel;
        this.source = slot;
    }

    @Override
    public void onPickup(AbstractHighlightWidget player,
                         ItemStack stack) {
        source.onPickup(player, stack);
    }

    @Override
    public boolean isItemValid(ItemStack item) {
        return source.isItemValid(item);
    }

    @Override
    public ItemStack getStack() {
        return source.getStack();
    }

    @Override
    public boolean isEnabled()
    {
        return source.isEnabled();
    }

    @Override
    public void putStack(ItemStack item)
    {
        source.putStack(item);
    }

    @Override
    public void onSlotChanged()
    {
        source.onSlotChanged();
    }

    @Override
    public int getMaxStackSize()
    {
        return source.getMaxStackSize();
    }

    @Override
    public int getItemStackLimit(ItemStack item)
    {
        return source.getItemStackLimit(item);
    }

    @Override
    public String getSlotTexture()
    {
        return source.getSlotTexture();
    }

    @Override
    public ItemStack decrStackSize(int amount)
    {
        return source.decrStackSize(amount);
    }

    @Override
    public boolean isSameInventory(DoubleSequence inventory,
                                   int index)
    {
        // Answers with the source slot's inventory and index, not with the index passed to this
        // view's constructor.
        return source.isSameInventory(inventory, index);
    }
}
