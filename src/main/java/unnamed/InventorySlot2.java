package unnamed;

/**
 * Holds no items itself; every read and write goes to one index of the shared inventory.
 */
public class InventorySlot2
{
    private final int slotIndex;
    public final DoubleSequence inventory;
    public int maxStackSize;
    public int xDisplayPosition;
    public int yDisplayPosition;
    /** Where the slot stands in its container's list (set by BlockSlider.addSlot). */
    public int slotNumber;
    private static final String classId = "CL_00001762";

    public InventorySlot2(DoubleSequence inventory, int slotIndex, int xDisplayPosition, int yDisplayPosition)
    {
        this.inventory = inventory;
        this.slotIndex = slotIndex;
        this.xDisplayPosition = xDisplayPosition;
        this.yDisplayPosition = yDisplayPosition;
    }

    /**
     * Reports the count gained from stack to other, only when both are non-null and hold the same
     * item. With stack 3 and other 5, onCrafting gets 2; an equal or smaller count reports
     * nothing.
     */
    public void mergeStacks(ItemStack stack, ItemStack other)
    {
        if (stack != null && other != null && stack.getItem() == other.getItem())
        {
            int amount = other.count - stack.count;

            if (amount > 0)
            {
                this.onCrafting(stack, amount);
            }
        }
    }

    protected void onCrafting(ItemStack stack, int amount) {}

    protected void onTake(ItemStack stack) {}

    public void onPickup(AbstractHighlightWidget player, ItemStack stack)
    {
        this.onSlotChanged();
    }

    /** The same as hasStack (the crafting result slot counts what is taken while it holds a stack). */
    public boolean hasLimit()
    {
        return this.hasStack();
    }

    public boolean isItemValid(ItemStack stack)
    {
        return true;
    }

    /** Whether the stack may be put in this slot: isItemValid unless a slot (the horse's armour slot) answers here. */
    public boolean accepts(ItemStack stack)
    {
        return this.isItemValid(stack);
    }

    /** putStack under the name the horse's container uses. */
    public void setStack(ItemStack stack)
    {
        this.putStack(stack);
    }

    /** onSlotChanged under the name the horse's container uses. */
    public void markDirty()
    {
        this.onSlotChanged();
    }

    public ItemStack getStack()
    {
        return this.inventory.getStack(this.slotIndex);
    }

    /**
     * A null stack marks the slot as empty.
     */
    public boolean hasStack()
    {
        return this.getStack() != null;
    }

    /** The same as hasStack (the anvil screen's name). */
    public boolean hasItem()
    {
        return this.hasStack();
    }

    /** The same as canTakeStack (the anvil screen's name). */
    public boolean canTake(AbstractHighlightWidget player)
    {
        return this.canTakeStack(player);
    }

    public void putStack(ItemStack stack)
    {
        this.inventory.set(this.slotIndex, stack);
        this.onSlotChanged();
    }

    public void onSlotChanged()
    {
        this.inventory.clear();
    }

    public int getSize()
    {
        return this.inventory.length2();
    }

    public int getMaxStackSize(ItemStack stack)
    {
        return this.getSize();
    }

    /** getSize and getMaxStackSize(stack) under the names the creative inventory's slot wrapper (ChainedView) forwards. */
    public int getMaxStackSize()
    {
        return this.getSize();
    }

    public int getItemStackLimit(ItemStack stack)
    {
        return this.getMaxStackSize(stack);
    }

    public boolean isEnabled()
    {
        return true;
    }

    public String getSlotTexture()
    {
        return null;
    }

    public ItemStack decrStackSize(int amount)
    {
        return this.inventory.getStack(this.slotIndex, amount);
    }

    /**
     * Matches on the same inventory instance, not an equal one, and the same index.
     */
    public boolean isSameInventory(DoubleSequence otherInventory, int index)
    {
        return otherInventory == this.inventory && index == this.slotIndex;
    }

    public boolean canTakeStack(AbstractHighlightWidget player)
    {
        return true;
    }
}
