/*
 * Places a STEP block when an item is used on a world position, taking the clicked spot if it is
 * replaceable and otherwise the neighbour on the clicked side, and returns whether placement
 * happened.
 */
package unnamed;

public class PlacementStepRule extends EntryRegistry5
{
    private static final String __OBFID = "CL_00000058";


    public PlacementStepRule()
    {
        this.setAnchor(Anchors.PLACEMENT);
    }

    @Override
    public boolean canPlace(ItemStack stack, AbstractHighlightWidget player, World2 world, Vec3 pos, Direction side, float hitX, float hitY, float hitZ)
    {
        // Place into the clicked position when it can be replaced, otherwise next to it
        Vec3 targetPos = world.getStateAt(pos).getSupport().isReplaceable(world, pos) ? pos : pos.offsetBy(side);

        // Each failed check returns false before the stack or the world is changed.
        if (!player.canMergeInto(targetPos, side, stack))
        {
            return false;
        }
        else
        {
            Box support = world.getStateAt(targetPos).getSupport();

            if (!world.checkPlacement(support, targetPos, false, side, (AbstractAnimatedWidget)null, stack))
            {
                return false;
            }
            else
            {
                if (Supports.STEP.canPlaceAt(world, targetPos))
                {
                    // The count drops by one only once every check has passed, so a refused
                    // placement costs no item.
                    --stack.count;
                    world.setBlock(targetPos, Supports.STEP.getDefault());
                    return true;
                }
                else
                {
                    return false;
                }
            }
        }
    }
}
