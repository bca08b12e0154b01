/*
 * Inventory slot that accepts only blue dye and keeps the GridContainer it was built with.
 */
package unnamed;

class FilterPredicate extends InventorySlot2 {
	/**
	 * field id CL_00002185 
	 */
	private static final String classId = "CL_00002185";

	final GridContainer container;

	FilterPredicate(GridContainer container, DoubleSequence inventory, int index, int xPosition, int yPosition) {
		super(inventory, index, xPosition, yPosition);
		this.container = container;
	}

	@Override
	public boolean isItemValid(ItemStack stack) {
		// The item must be a dye, and its damage value, read as a dye id, must give BLUE.
		return stack.getItem() == Items.DYE && DyeColor.fromDyeId(stack.getDamage()) == DyeColor.BLUE;
	}
}
