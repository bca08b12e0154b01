package unnamed;

/**
 * The crafting table's container: the crafting result (slot 0), the 3x3 crafting grid (1-9), the
 * main inventory (10-36) and the hotbar (37-45). It stays usable while the crafting table still
 * stands at its position and the player is within 8 blocks of it; closing it gives the grid back.
 */
public class CraftingTableContainer extends BlockSlider
{
    public final SlotArray craftMatrix = new SlotArray(this, 3, 3);
    public final DoubleSequence craftResult = new BaseOption("result", false, 1);
    private final World2 world;
    private final Vec3 pos;

    public CraftingTableContainer(SlotTable inventory, World2 world, Vec3 pos)
    {
        this.world = world;
        this.pos = pos;
        // taking the result uses one of every grid stack up and leaves what the recipe gives back
        this.addSlot(new InventorySlot(inventory.owner, this.craftMatrix, this.craftResult, 0, 124, 35));

        for (int row = 0; row < 3; ++row)
        {
            for (int column = 0; column < 3; ++column)
            {
                this.addSlot(new InventorySlot2(this.craftMatrix, column + row * 3, 30 + column * 18, 17 + row * 18));
            }
        }

        for (int row = 0; row < 3; ++row)
        {
            for (int column = 0; column < 9; ++column)
            {
                this.addSlot(new InventorySlot2(inventory, column + (row + 1) * 9, 8 + column * 18, 84 + row * 18));
            }
        }

        for (int column = 0; column < 9; ++column)
        {
            this.addSlot(new InventorySlot2(inventory, column, 8 + column * 18, 142));
        }

        this.onSlotChanged(this.craftMatrix);
    }

    /** The grid changed: the result slot shows what the recipes make of it. */
    @Override
    public void onSlotChanged(DoubleSequence inventory)
    {
        this.craftResult.set(0, Registry2.getInstance().findEntry(this.craftMatrix, this.world));
    }

    /** Closing the screen gives what is left in the grid back to the inventory (server side). */
    @Override
    public void onContainerClosed(AbstractHighlightWidget player)
    {
        super.onContainerClosed(player);

        if (!this.world.isRemote)
        {
            for (int i = 0; i < 9; ++i)
            {
                ItemStack stack = this.craftMatrix.boxAt(i);

                if (stack != null)
                {
                    player.inventory.canInsert(stack);
                }
            }
        }
    }

    @Override
    public boolean canInteractWith(AbstractHighlightWidget player)
    {
        return this.world.getBlockState(this.pos).getBlock() instanceof DrawStep
            && player.getDistanceSq(this.pos.getX() + 0.5, this.pos.getY() + 0.5, this.pos.getZ() + 0.5) <= 64.0;
    }

    /** Shift-click: the result and grid go into the inventory; otherwise between main inventory and hotbar. */
    @Override
    public ItemStack transferStackInSlot(AbstractHighlightWidget player, int index)
    {
        InventorySlot2 slot = this.slots.get(index);

        if (slot == null || !slot.hasStack())
        {
            return null;
        }

        ItemStack stack = slot.getStack();
        ItemStack before = stack.copy();

        if (index < 10)
        {
            if (!this.slideCell(stack, 10, 46, index == 0))
            {
                return null;
            }
        }
        else if (index < 37)
        {
            if (!this.slideCell(stack, 37, 46, false))
            {
                return null;
            }
        }
        else if (!this.slideCell(stack, 10, 37, false))
        {
            return null;
        }

        if (stack.count == 0)
        {
            slot.putStack(null);
        }
        else
        {
            slot.onSlotChanged();
        }

        if (stack.count == before.count)
        {
            return null;
        }

        slot.onPickup(player, stack);
        return before;
    }
}
