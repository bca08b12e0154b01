package unnamed;

public class CollisionRuleGate extends EntryRegistry5
{
    private Box source;
    private static final String ID = "CL_00001773";

    public CollisionRuleGate(Box block)
    {
        this.source = block;
    }

    /**
     * Tries to place the source block at the targeted position, using up one item of the stack.
     *
     * @param stack The stack representing the block to place
     * @param playerIn The player placing the block
     * @param workingWorldIn a world object
     * @param pos The position of the block the item is interacting with
     * @param side The face of the block the item is interacting with
     * @param hitX x coord of the hit, relative to block
     * @param hitY y coord of the hit, relative to block
     * @param hitZ z coord of the hit, relative to block
     */
    @Override
    public boolean canPlace(ItemStack stack, AbstractHighlightWidget playerIn, World2 workingWorldIn, Vec3 pos, Direction side, float hitX, float hitY, float hitZ)
    {
        KeyedStore iblockstate = workingWorldIn.getBlockState(pos);
        Box block = iblockstate.getShape();
        // An empty shape with AGE below 1 is targeted in place and the side is forced to DOWN;
        // otherwise the position moves one step along the clicked side when getSpacing is false.
        if (block == Shapes.EMPTY && ((Integer)iblockstate.get(BlockProperties.AGE)).intValue() < 1)
        {
            side = Direction.DOWN;
        }
        else if (!block.getSpacing(workingWorldIn, pos))
        {
            pos = pos.relative(side);
        }

        // These checks use the adjusted position and side.
        if (!playerIn.canMergeInto(pos, side, stack))
        {
            return false;
        }
        else if (stack.count == 0)
        {
            return false;
        }
        else if (workingWorldIn.canSlide(this.source, pos, false, side, (AbstractAnimatedWidget)null, stack) && workingWorldIn.canSweep(pos, this.source.computeSweep(workingWorldIn, pos, side, hitX, hitY, hitZ, 0, playerIn), 3))
        {
            // The state is read again after canSweep, and onUse runs only if the placed shape is
            // the source.
            KeyedStore iblockstate1 = workingWorldIn.getBlockState(pos);

            if (iblockstate1.getShape() == this.source)
            {
                Interactions.trigger(workingWorldIn, pos, stack);
                iblockstate1.getShape().onUse(workingWorldIn, pos, iblockstate1, playerIn, stack);
            }

            // Offsets of 0.5 aim at the block centre; a centre y of 0.6 gives (0.6 + 1) / 2 = 0.8.
            workingWorldIn.addParticle(pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, this.source.center.getX(), (this.source.center.getY() + 1.0F) / 2.0F, this.source.center.getZ() * 0.8F);
            // The item is used up only on success.
            --stack.count;
            return true;
        }
        else
        {
            return false;
        }
    }
}
