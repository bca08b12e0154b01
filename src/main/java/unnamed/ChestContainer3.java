/*
 * Lays out slots for a small chest inventory above the player's main grid and hotbar, and moves
 * stacks between those two regions on shift-transfer. The constructor adds the opening player to
 * the chest's sequence, canInteractWith checks that membership, and closing removes it again.
 */
package unnamed;

public class ChestContainer3 extends BlockSlider {
    private final DoubleSequence inventory;
    private static final String ID = "CL_00001750";

    public ChestContainer3(SlotTable playerInventory, DoubleSequence chestInventory, AbstractHighlightWidget player) {
        inventory = chestInventory;
        chestInventory.add(player);
        int i = 51;
        int j;
        int k;

        // Chest slots sit in one row, 18 pixels apart from x 44; slot 2 lands at x 80.
        for (j = 0; j < chestInventory.size(); ++j) {
            addSlot(new InventorySlot2(chestInventory, j, 44 + j * 18, 20));
        }

        for (j = 0; j < 3; ++j) {
            for (k = 0; k < 9; ++k) {
                // Main grid uses player indices 9 to 35; row 1, column 2 gives index 20 at x 44, y
                // 69.
                addSlot(new InventorySlot2(playerInventory, k + j * 9 + 9, 8 + k * 18, j * 18 + i));
            }
        }

        for (j = 0; j < 9; ++j) {
            // Hotbar indices 0 to 8 sit one row below, at y 109.
            addSlot(new InventorySlot2(playerInventory, j, 8 + j * 18, 58 + i));
        }
    }

    @Override
    public boolean canInteractWith(AbstractHighlightWidget player) {
        return inventory.contains(player);
    }

    @Override
    public ItemStack transferStackInSlot(AbstractHighlightWidget player, int i) {
        ItemStack itemstack = null;
        InventorySlot2 slot = (InventorySlot2) slots.get(i);

        if (slot != null && slot.hasStack()) {
            ItemStack itemstack1 = slot.getStack();
            itemstack = itemstack1.copy();

            // Indices below the chest size are chest slots, so their stacks go to the player slots
            // after them; player stacks go into the chest range instead.
            if (i < this.inventory.size()) {
                if (!slideCell(itemstack1, this.inventory.size(), slots.size(), true)) {
                    return null;
                }
            } else if (!slideCell(itemstack1, 0, this.inventory.size(), false)) {
                return null;
            }

            // A fully moved stack empties its slot; the returned copy still shows the stack as it
            // was before the move.
            if (itemstack1.count == 0) {
                slot.putStack((ItemStack)null);
            } else {
                slot.onSlotChanged();
            }
        }

        return itemstack;
    }

    @Override
    public void onContainerClosed(AbstractHighlightWidget player) {
        super.onContainerClosed(player);
        inventory.remove(player);
    }
}
