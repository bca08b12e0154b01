/*
 * Slot tied to an inventory and a block processor. It accepts an item only when the parent slot's
 * rule passes, the processor reports ready, and the processor's static check accepts the item's
 * type.
 */
package unnamed;

class BoundedRule extends InventorySlot2
{
    private static final String registryName7 = "CL_00001753";
    final BlockProcessor blockProcessor;
    final PlayerInventoryContainer4 inventory;

    BoundedRule(final PlayerInventoryContainer4 inventory, final DoubleSequence sequence, final int index, final int x, final int y, final BlockProcessor processor)
    {
        super(sequence, index, x, y);
        this.inventory = inventory;
        blockProcessor = processor;
    }

    @Override
    public boolean accepts(final ItemStack item)
    {
        // Each condition short-circuits, so readiness and the item check run only if the parent
        // slot already accepts the item.
        return super.accepts(item) && blockProcessor.isReady() && BlockProcessor.isValidFor(item.getItem());
    }

    @Override
    public boolean isEnabled()
    {
        // Follows the same readiness test as accepts, so the slot is enabled exactly while it can
        // take items.
        return blockProcessor.isReady();
    }
}
