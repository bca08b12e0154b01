/*
 * Places one block at a noise-offset position near the context position and uses up one stack item
 * for each allowed placement; the two decorate hooks do nothing.
 */
package unnamed;

final class ConditionalStep extends TerrainFeatureGenerator
{
    private static final String TYPE_ID = "CL_00002276";

    @Override
    protected ItemStack generateLayer(final Context8 context, ItemStack stack)
    {
        final World2 world = context.getWorld();
        Vec3 pos = context.getPos().add(Noise.sample(context.getRandom()));

        if (world.canPlace(pos))
        {
            if (!world.isClear)
            {
                world.setBlockState(pos, Blocks.BLOCK.getDefaultState().withProperty(Properties.FLAG, Boolean.valueOf(false)), 3);
                Placement.place(world, pos, stack);
                world.markDirty(context.getPos(), context.getOrigin());
            }

            // This runs whenever the position is placeable, so the stack shrinks by one even when
            // the world is clear and nothing is written.
            --stack.size;
        }

        return stack;
    }

    @Override
    protected void decorate(final Context8 context) {}

    @Override
    protected void decorateAt(final Context8 context, final Direction direction) {}
}
