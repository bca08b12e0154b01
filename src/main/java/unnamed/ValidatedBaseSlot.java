package unnamed;

class ValidatedBaseSlot
extends InventorySlot2 {

    private static final String ID = "CL_00001752";
    final PlayerInventoryContainer4 container;

    ValidatedBaseSlot(PlayerInventoryContainer4 container, DoubleSequence inventory, int index, int x, int y) {
        super(inventory, index, x, y);
        this.container = container;
    }

    // Accepts only the one item kind, and only while the slot is not locked.
    @Override
    public boolean isItemValid(ItemStack stack) {
        // Superclass rejection is final; this only narrows acceptance.
        if (!super.isItemValid(stack)) {
            return false;
        }
        return stack.getItem() == ItemTypes.ACCEPTED_ITEM && !this.isLocked();
    }

    /** Locked while it holds a saddle: one at a time. */
    private boolean isLocked() {
        return this.hasStack();
    }
}
