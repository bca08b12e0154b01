/*
 * Lays out a 3x3 crafting grid followed by the player's inventory as container slots. Shift-click
 * transfers move a stack between those two groups by slot index.
 */
package unnamed;

public class WorkbenchContainer extends BlockSlider
{
    private DoubleSequence craftMatrix;
    private static final String __OBFID = "CL_00001763";

    public WorkbenchContainer(DoubleSequence playerInventory, DoubleSequence craftMatrix)
    {
        this.craftMatrix = craftMatrix;
        // Grid slots 0 to 8 in row-major order, so row 1 column 2 takes matrix index 5 at x 98, y
        // 35.
        for (int squareSize = 0; squareSize < 3; squareSize++)
        {
            for (int eachColumn = 0; eachColumn < 3; eachColumn++)
                addSlot(new InventorySlot2(craftMatrix, eachColumn + squareSize * 3, 62 + eachColumn * 18, 17 + squareSize * 18));
        }

        // Slots 9 to 35 use inventory indices 9 to 35, in three rows of nine from y 84.
        for (int squareSize = 0; squareSize < 3; squareSize++)
        {
            for (int eachColumn = 0; eachColumn < 9; eachColumn++)
                addSlot(new InventorySlot2(playerInventory, eachColumn + squareSize * 9 + 9, 8 + eachColumn * 18, 84 + squareSize * 18));
        }

        // Slots 36 to 44 are inventory indices 0 to 8 on one row at y 142.
        for (int squareSize = 0; squareSize < 9; squareSize++)
            addSlot(new InventorySlot2(playerInventory, squareSize, 8 + squareSize * 18, 142));
    }

    @Override
    public boolean canInteractWith(AbstractHighlightWidget player)
    {
        return craftMatrix.contains(player);
    }

    @Override
    public ItemStack transferStackInSlot(AbstractHighlightWidget player, int eachSlotIndex)
    {
        ItemStack eachSlotStack = null;
        InventorySlot2 slot = (InventorySlot2) slots.get(eachSlotIndex);
        if (slot != null && slot.isEnabled())
        {
            ItemStack eachSubSlotStack = slot.getStack();
            // This copy of the original stack is what gets returned, and it is compared against
            // after the move.
            eachSlotStack = eachSubSlotStack.copy();
            // The first 9 slots are the grid: move into the player slots, otherwise into the grid
            if (eachSlotIndex < 9)
            {
                // Bounds 9 and 45 span the 36 player slots the constructor added after the grid.
                if (!slideCell(eachSubSlotStack, 9, 45, true)) return null;
            }
            else if (!slideCell(eachSubSlotStack, 0, 9, false)) return null;
            // An emptied stack clears the slot; otherwise the slot is notified of the change.
            if (eachSubSlotStack.count == 0) slot.putStack((ItemStack) null);
            else
            slot.onSlotChanged();
            // An unchanged count means nothing moved, so null is returned before onPickup runs.
            if (eachSubSlotStack.count == eachSlotStack.count) return null;
            slot.onPickup(player, eachSubSlotStack);
        }

        return eachSlotStack;
    }
}
