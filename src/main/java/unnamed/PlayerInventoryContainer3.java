package unnamed;

/**
 * The player's own container: the crafting result (slot 0), the 2x2 crafting grid (1-4), the four
 * armour slots, head first (5-8), the main inventory (9-35) and the hotbar (36-44). Slot
 * positions follow the other containers' grid of 18 pixels (chosen for this build).
 */
public class PlayerInventoryContainer3 extends BlockSlider
{
    public final SlotArray craftMatrix = new SlotArray(this, 2, 2);
    public final DoubleSequence craftResult = new BaseOption("result", false, 1);
    private final AbstractHighlightWidget player;

    public PlayerInventoryContainer3(SlotTable inventory, AbstractHighlightWidget player)
    {
        this.player = player;
        this.addSlot(new InventorySlot2(this.craftResult, 0, 144, 36)
        {
            @Override
            public boolean isItemValid(ItemStack stack)
            {
                return false;
            }

            @Override
            public void onPickup(AbstractHighlightWidget player, ItemStack stack)
            {
                // taking the result uses one of every grid stack up
                for (int i = 0; i < PlayerInventoryContainer3.this.craftMatrix.size(); ++i)
                {
                    if (PlayerInventoryContainer3.this.craftMatrix.getStack(i) != null)
                    {
                        PlayerInventoryContainer3.this.craftMatrix.getStack(i, 1);
                    }
                }
                super.onPickup(player, stack);
            }
        });

        for (int row = 0; row < 2; ++row)
        {
            for (int column = 0; column < 2; ++column)
            {
                this.addSlot(new InventorySlot2(this.craftMatrix, column + row * 2, 88 + column * 18, 26 + row * 18));
            }
        }

        // armour: inventory 39 is the head, 36 the feet
        for (int i = 0; i < 4; ++i)
        {
            this.addSlot(new Slot4(this, inventory, 39 - i, 8, 8 + i * 18, i));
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

    /**
     * The grid changed: the result slot shows what the recipes make of it.
     */
    @Override
    public void onSlotChanged(DoubleSequence inventory)
    {
        this.craftResult.set(0, Registry2.getInstance().findEntry(this.craftMatrix, this.player.world));
    }

    /**
     * Closing the screen gives what is left in the grid back to the inventory.
     */
    @Override
    public void onContainerClosed(AbstractHighlightWidget player)
    {
        super.onContainerClosed(player);

        for (int i = 0; i < 4; ++i)
        {
            ItemStack stack = this.craftMatrix.boxAt(i);

            if (stack != null)
            {
                player.inventory.canInsert(stack);
            }
        }

        this.craftResult.set(0, null);
    }

    @Override
    public boolean canInteractWith(AbstractHighlightWidget player)
    {
        return true;
    }

    /**
     * Shift-click: the result, grid and armour go into the inventory; an armour piece from the
     * inventory goes into its free armour slot; otherwise between main inventory and hotbar.
     */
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

        if (index < 9)
        {
            if (!this.slideCell(stack, 9, 45, index == 0))
            {
                return null;
            }
        }
        else if (stack.getItem() instanceof ColorTintedTile && !this.slots.get(5 + ((ColorTintedTile) stack.getItem()).posX).hasStack())
        {
            int armour = 5 + ((ColorTintedTile) stack.getItem()).posX;

            if (!this.slideCell(stack, armour, armour + 1, false))
            {
                return null;
            }
        }
        else if (index < 36)
        {
            if (!this.slideCell(stack, 36, 45, false))
            {
                return null;
            }
        }
        else if (!this.slideCell(stack, 9, 36, false))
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
