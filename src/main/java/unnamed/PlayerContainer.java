package unnamed;

public class PlayerContainer extends BlockSlider {
   private DoubleSequence playerInventory;
   private final SlotMatcher slotMatcher;
   private static final String CLASS_ID = "CL_00001735";

   public PlayerContainer(final DoubleSequence inventory, final DoubleSequence playerInventory) {
      this.playerInventory = playerInventory;
      // Slot 0 holds a SlotMatcher over the second sequence, so it is added first and kept in a
      // field for the transfer checks below.
      this.addSlot(this.slotMatcher = new SlotMatcher(this, playerInventory, 0, 136, 110));
      int x = 36;
      int y = 137;

      for(int row = 0; row < 3; ++row) {
         for(int col = 0; col < 9; ++col) {
            // Main-inventory slots read indices 9 to 35 of the first sequence in an 18-pixel grid;
            // row 1, column 2 gives index 20 at (72, 155).
            this.addSlot(new InventorySlot2(inventory, col + row * 9 + 9, x + col * 18, y + row * 18));
         }
      }

      for(int col = 0; col < 9; ++col) {
         // Hotbar slots map indices 0 to 8 on one row at y 195, below the main grid.
         this.addSlot(new InventorySlot2(inventory, col, x + col * 18, 58 + y));
      }
   }

   @Override
   public void addCraftingToCrafters(final EntryWriter2 c) {
      super.addCraftingToCrafters(c);
      c.writeSequence(this, this.playerInventory);
   }

   @Override
   public void updateProgress(final int first, final int second) {
      this.playerInventory.fill(first, second);
   }

   public DoubleSequence getPlayerInventory() {
      return this.playerInventory;
   }

   @Override
   public boolean canInteractWith(final AbstractHighlightWidget player) {
      return this.playerInventory.contains(player);
   }

   // Slot 0 is the container slot, 1-27 the main inventory, 28-36 the hotbar.
   @Override
   public ItemStack transferStackInSlot(final AbstractHighlightWidget player, final int index) {
      ItemStack result = null;
      InventorySlot2 slot = (InventorySlot2)this.slots.get(index);
      if (slot != null && slot.hasStack()) {
         ItemStack stack = slot.getStack();
         result = stack.copy();
         // Stacks leaving slot 0 are slid over slots 1 to 36 with the flag set to true, and
         // mergeStacks is called afterwards.
         if (index == 0) {
            if (!this.slideCell(stack, 1, 37, true)) {
               return null;
            }

            slot.mergeStacks(stack, result);
         } else if (!this.slotMatcher.hasStack() && this.slotMatcher.isItemValid(stack) && stack.count == 1) {
            if (!this.slideCell(stack, 0, 1, false)) {
               return null;
            }
         } else if (index >= 1 && index < 28) {
            if (!this.slideCell(stack, 28, 37, false)) {
               return null;
            }
         } else if (index >= 28 && index < 37) {
            if (!this.slideCell(stack, 1, 28, false)) {
               return null;
            }
         } else if (!this.slideCell(stack, 1, 37, false)) {
            return null;
         }

         if (stack.count == 0) {
            slot.putStack(null);
         } else {
            slot.onSlotChanged();
         }

         // An unchanged count means nothing moved, so null is returned and onPickup is skipped.
         if (stack.count == result.count) {
            return null;
         }

         slot.onPickup(player, stack);
      }

      return result;
   }
}
