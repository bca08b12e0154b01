package unnamed;

class SlotRestriction extends InventorySlot2 {
  private AbstractHighlightWidget highlight;
  private static final String ID = "CL_00001740";


  public SlotRestriction(AbstractHighlightWidget highlight, DoubleSequence mySequence, int setIndex, int myKind, int horizontalExtent) {
    super(mySequence, setIndex, myKind, horizontalExtent);
    this.highlight = highlight;
  }

  /**
   * Check if the stack is a valid item for this slot.
   */
  @Override
  public boolean isItemValid(ItemStack stack) {
    return isAllowedItem(stack);
  }



  /**
   * Return the maximum stack size for this slot.
   */
  @Override
  public int getSlotStackLimit() {
    // Only one item fits, so any stack held here has a count of at most one.
    return 1;
  }

  /**
   * Plays the pickup sound for a non-empty primary stack, then does the default pickup handling.
   */
  @Override
  public void onPickup(AbstractHighlightWidget player, ItemStack stack) {
    // Only primary items with a positive count play the sound. Secondary items and empty stacks
    // are picked up silently.
    if (stack.getItemType() == ItemKind.PRIMARY && stack.getCount() > 0) {
      highlight.playSound(SoundEvents.PICKUP);
    }

    super.onPickup(player, stack);
  }

  /**
   * Returns whether the stack is a primary or secondary item.
   */
  public static boolean isAllowedItem(ItemStack stack) {
    // A null stack is rejected instead of throwing.
    return stack != null && (stack.getItemType() == ItemKind.PRIMARY|| stack.getItemType() == ItemKind.SECONDARY);
  }
}
