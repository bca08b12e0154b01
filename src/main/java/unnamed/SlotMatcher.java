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
        // A null stack is rejected first, so getItem is never called on it.
        if (stack == null) {
            return false;
        }
        // Items are compared by reference, so only these exact registry instances pass. Stack size
        // is not checked here.
        return stack.getItem() == ItemRegistry.FIRST_SLOT_ITEM || stack.getItem() == ItemRegistry.SECOND_SLOT_ITEM || stack.getItem() == ItemRegistry.THIRD_SLOT_ITEM || stack.getItem() == ItemRegistry.FOURTH_SLOT_ITEM;
    }
    
    /**
     * This slot holds at most one item.
     */
    @Override
    public int getSlotStackLimit() {
        return 1;
    }
}
