/*
 * Lays out a five-by-nine grid of slots over the shared ChestHolder.chestInventory, followed by a
 * row of nine slots for the player's first nine inventory entries, and fills the grid from the
 * stacks listed in slots2. The grid shows only the 45-entry window of slots2 that scrollTo last
 * wrote, so scrollTo has to be called again after slots2 changes.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

class ChestContainer extends BlockSlider
{
    public List slots2 = Lists.newArrayList();
    private static final String registryName = "CL_00000753";
    
    public ChestContainer(AbstractHighlightWidget player)
    {
        SlotTable playerInventory = player.inventory;
        int i;
        int j;

        for (i = 0; i < 5; ++i)
        {
            for (j = 0; j < 9; ++j)
            {
                // Grid slot i*9+j sits at x 9+j*18, y 18+i*18, so the bottom chest row is at y 90.
                this.addSlot(new InventorySlot2(ChestHolder.chestInventory, i * 9 + j, 9 + j * 18, 18 + i * 18));
            }
        }

        for (i = 0; i < 9; ++i)
        {
            // These nine slots are added last, at y 112, which places them at the end of
            // inventorySlots.
            this.addSlot(new InventorySlot2(playerInventory, i, 9 + i * 18, 112));
        }

        // Shows the top of slots2 at the start; slots2 is still empty here, so the grid is filled
        // with nulls.
        this.scrollTo(0.0F);
    }

    @Override
	public boolean canInteractWith(AbstractHighlightWidget player)
    {
        return true;
    }

    /**
     * Updates the gui slots ItemStack's based on scroll position.
     */
    public void scrollTo(float position)
    {
        // Offset is the first shown row, with rows = ceil(size/9) - 5; for example, size 100 and
        // position 0.5 give (108/9 - 5) * 0.5 + 0.5 = 4, so the first entry shown is 36.
        int offset = (int)((double)(position * (float)((this.slots2.size() + 8) / 9 - 5)) + 0.5D);

        // With 45 or fewer stacks the row span is negative, for example size 20 gives 3 - 5 = -2,
        // so the offset is clamped to 0.
        if (offset < 0)
        {
            offset = 0;
        }

        for (int row = 0; row < 5; ++row)
        {
            for (int column = 0; column < 9; ++column)
            {
                // Grid cell (row, column) shows entry column + (row + offset) * 9; cells past the
                // end of slots2 are set to null.
                int index = column + (row + offset) * 9;

                if (index >= 0 && index < this.slots2.size())
                {
                    ChestHolder.chestInventory.setItem(column + row * 9, (ItemStack)this.slots2.get(index));
                }
                else
                {
                    ChestHolder.chestInventory.setItem(column + row * 9, (ItemStack)null);
                }
            }
        }
    }

    public boolean isScrollable()
    {
        // Scrolling is needed only when the stacks fill more than the 45 grid cells.
        return this.slots2.size() > 45;
    }

    /**
     * Does nothing here.
     */
    @Override
	protected void retrySlotClick(int slotId, int button, boolean flag, AbstractHighlightWidget player)
    {
    }

    /**
     * Shift-clicking one of the last nine slots clears its stack; nothing is transferred.
     */
    @Override
	public ItemStack transferStackInSlot(AbstractHighlightWidget player, int index)
    {
        // The last nine indices are the player row added in the constructor.
        if (index >= this.inventorySlots.size() - 9 && index < this.inventorySlots.size())
        {
            InventorySlot2 slot = (InventorySlot2)this.inventorySlots.get(index);

            if (slot != null && slot.hasStack())
            {
                slot.putStack((ItemStack)null);
            }
        }

        return null;
    }

    /**
     * Only slots below y 90 accept merged stacks.
     */
    @Override
	public boolean canMergeSlot(ItemStack stack, InventorySlot2 slot)
    {
        // Chest rows reach y 90 at most, so only the player row at y 112 accepts merges.
        return slot.yDisplayPosition > 90;
    }

    @Override
	public boolean isPlayerSlot(InventorySlot2 slot)
    {
        return slot.inventory instanceof SlotTable || slot.yDisplayPosition > 90 && slot.slotNumber <= 162;
    }
}
