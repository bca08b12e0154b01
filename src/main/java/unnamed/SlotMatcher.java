/*
 * Inventory slot that takes only four kinds of item and holds at most one of them. The constructor
 * passes the inventory, slot index and display position to InventorySlot2. It keeps the
 * PlayerContainer reference in a package-visible field.
 */
package unnamed;

class SlotMatcher extends InventorySlot2
{
    private static final String CLASS_ID = "CL_00001736";
    final PlayerContainer container;
    
    public SlotMatcher(final PlayerContainer PlayerContainer, final DoubleSequence inventory, final int slotIndex, final int xDisplayPosition, final int yDisplayPosition) {
        super(inventory, slotIndex, xDisplayPosition, yDisplayPosition);
        this.container = PlayerContainer;
    }
    
    /**
     * Accepts only stacks holding one of four specific items.
     */
    @Override
    public boolean isItemValid(final ItemStack stack) {
        // The null check comes first because getItem would otherwise be called on a null stack.
        if (stack == null) {
            return false;
        }
        return stack.getItem() == Items.base || stack.getItem() == Items.GEM || stack.getItem() == Items.SOFT_METAL_INGOT || stack.getItem() == Items.METAL_INGOT;
    }
    
    /**
     * This slot holds at most one item.
     */
    @Override
    public int getSize() {
        return 1;
    }
}
