package unnamed;

class Slot4 extends InventorySlot2
{
    private static final String CLASS_ID = "CL_00001755";
    final int limit;
    final PlayerInventoryContainer3 container;

    Slot4(PlayerInventoryContainer3 container, DoubleSequence iInventory, int index, int posX, int posY, int limit)
    {
        super(iInventory, index, posX, posY);
        this.container = container;
        this.limit = limit;
    }

    /**
     * Each slot holds at most one item.
     */
    @Override 
    public int getSize()
    {
        return 1;
    }

    /**
     * A null stack is refused, and a tinted tile fits only the slot whose limit equals its posX.
     */
    @Override 
    public boolean isItemValid(ItemStack stack)
    {
        if (stack == null)
            return false;
        else if (stack.getItem() instanceof ColorTintedTile)
            return ((ColorTintedTile)stack.getItem()).posX == this.limit;
        // the carved head block only fits the first slot (a skull item is not in the build yet)
        else if (stack.getItem() == EntryRegistry5.getByKey(Blocks.CARVED_HEAD))
            return this.limit == 0;
        else
            return false;        
    }

    /**
     * The limit indexes ENCODED_KEYS directly, so it must lie within that array's bounds.
     */
    @Override
    public String getSlotTexture() 
    {
        return ColorTintedTile.ENCODED_KEYS[this.limit];
    }

}
