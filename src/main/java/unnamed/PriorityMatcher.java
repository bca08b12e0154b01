/*
 * A slot that accepts stacks passing BurnerTileEntity.isFuel, or buckets, and holds at most one
 * bucket while other items keep the parent's size limit.
 */
package unnamed;

public class PriorityMatcher
    extends InventorySlot2
{
    private static final String registryId = "CL_00002184";
    
    public PriorityMatcher(final DoubleSequence inventoryIn, final int slotIndexIn, final int xPosition, final int yPosition) {
        super(inventoryIn, slotIndexIn, xPosition, yPosition);
    }
    
    @Override
    public boolean isItemValid(final ItemStack stack) {
        return BurnerTileEntity.isFuel(stack) || isPriorityItem(stack);
    }
    
    @Override
    public int getMaxStackSize(final ItemStack stack) {
        return isPriorityItem(stack) ? 1 : super.getMaxStackSize(stack);
    }
    
    public static boolean isPriorityItem(final ItemStack stack) {
        // A null stack or null item yields false before the comparison with Items.BUCKET.
        return stack != null && stack.getItem() != null && stack.getItem() == Items.BUCKET;
    }
}
