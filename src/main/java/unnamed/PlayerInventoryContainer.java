/*
 * Lays out slots: rows of playerInventory, nine per row, then three rows and a hotbar from
 * inventory. The player is added to playerInventory when built and removed on close, and
 * canInteractWith checks that membership. Shift-clicks move stacks between the top grid and the
 * lower slots.
 */
package unnamed;

public class PlayerInventoryContainer extends BlockSlider
{
	private DoubleSequence playerInventory;
	private int inventoryRows;
	private static final String CLASS_ID = "CL_00001742";
	
	public PlayerInventoryContainer(DoubleSequence inventory, DoubleSequence playerInventory,
			AbstractHighlightWidget player)
	{
		this.playerInventory = playerInventory;
		this.inventoryRows = playerInventory.size() / 9;
		playerInventory.add(player);
		// Shifts the lower grids by 18 pixels per row beyond four; with 6 rows i is 36, with 3
		// rows it is -18.
		int i = (inventoryRows - 4) * 18;
		
		int i1;
		int i2;

		for (i1 = 0; i1 < inventoryRows; i1++)
		{
			for (i2 = 0; i2 < 9; i2++)
			{
				addSlot(new InventorySlot2(playerInventory, i2 + i1 * 9, 8 + i2 * 18, 18 + i1 * 18));
			}
		}

		for (i1 = 0; i1 < 3; i1++)
		{
			for (i2 = 0; i2 < 9; i2++)
			{
				addSlot(new InventorySlot2(inventory, i2 + i1 * 9 + 9, 8 + i2 * 18, 103 + i1 * 18 + i));
			}
		}

		for (i1 = 0; i1 < 9; i1++)
		{
			addSlot(new InventorySlot2(inventory, i1, 8 + i1 * 18, 161 + i));
		}
	}
	

	@Override
	public boolean canInteractWith(AbstractHighlightWidget player)
	{
		return playerInventory.contains(player);
	}

	/**
	 * Take a stack from the specified inventory slot.
	 */
	@Override
	public ItemStack transferStackInSlot(AbstractHighlightWidget player, int index)
	{
		ItemStack result = null;
		InventorySlot2 slot = (InventorySlot2)slots.get(index);

		if (slot != null && slot.hasStack())
		{
			ItemStack stack = slot.getStack();
			result = stack.copy();

			// Slots below inventoryRows*9 are the top grid; their stacks go to the lower slots,
			// while others go back into the top grid.
			if (index < inventoryRows * 9)
			{
				if (!slideCell(stack, inventoryRows * 9, slots.size(), true))
				{
					return null;
				}
			}
			else if (!slideCell(stack, 0, inventoryRows * 9, false))
			{
				return null;
			}

			// slideCell may have moved the whole stack; an emptied slot is cleared.
			if (stack.count == 0)
			{
				slot.putStack((ItemStack)null);
			}
			else
			{
				slot.onSlotChanged();
			}
		}

		return result;
	}

	@Override
	public void onContainerClosed(AbstractHighlightWidget player)
	{
		super.onContainerClosed(player);
		playerInventory.remove(player);
	}
	
	public DoubleSequence getPlayerInventory()
	{
		return playerInventory;
	}
}
