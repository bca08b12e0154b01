package unnamed;

/**
 * The dispenser's behaviour for a command block (Bootstrap3): it sets the block, not yet triggered,
 * in front when that place is empty, quietly (no click, no smoke); else it throws the item out as
 * any item.
 */
final class CommandBlockDispense extends TerrainFeatureGenerator {

    @Override
    protected ItemStack generateLayer(Context8 context, ItemStack stack) {
        World2 world = context.getWorld();
        Vec3 pos = context.getPos().offset(FacingUtil.directionOf(context.getStateValue()));
        if (!world.isAirBlock(pos)) {
            return super.generateLayer(context, stack);
        }
        if (!world.isRemote) {
            Box block = Box.getBlockFromName("command_block");
            world.setBlockState(pos, block.getDefaultState().with(TreeFeature2.ACTIVE, false), 3);
            world.notifyNeighbors(context.getPos(), world.getBlockState(context.getPos()).getBlock());
        }
        --stack.count;
        return stack;
    }

    @Override
    protected void decorate(Context8 context) {
    }

    @Override
    protected void decorateAt(Context8 context, Direction direction) {
    }
}
