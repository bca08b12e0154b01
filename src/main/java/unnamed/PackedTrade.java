/*
 * An item that, used on the top face of a destination block with air above it, places the origin
 * block's default state in that air cell and uses up one item.
 */
package unnamed;

public class PackedTrade extends EntryRegistry5
{
    private Box origin;
    private Box destination;
    private static final String CLASS_TAG = "CL_00000061";

    public PackedTrade(Box state, Box into)
    {
        this.origin = state;
        this.destination = into;
        this.setAnchor(ItemKind.ENTRY_TEN);
    }

    @Override
    public boolean canPlace(ItemStack stack, AbstractHighlightWidget player, World2 world, Vec3 pos, Direction dir, float hitX, float hitY, float hitZ)
    {
        // Any face other than the top fails at once, before the player or world checks run.
        if (dir != Direction.UP) return false;
        if (!player.canMergeInto(pos.offset(dir), dir, stack)) return false;
        if (world.getBlockState(pos).getBlock() == this.destination && world.isAirBlock(pos.up()))
        {
            world.setBlockState(pos.up(), origin.getDefaultState());
            // One item is used only after the block is set, so a failed check leaves the stack
            // unchanged.
            --stack.count;
            return true;
        } else return false;
    }

    public Box getOrigin()
    {
        return origin;
    }
}
