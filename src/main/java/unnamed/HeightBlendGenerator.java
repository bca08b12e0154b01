package unnamed;

/**
 * Spawns a cart in front of the facing direction, lifting or lowering it
 * depending on whether a connectable block is in front or below.
 */
final class HeightBlendGenerator extends TerrainFeatureGenerator {

    /**
     * Fallback used when nothing can be placed in front.
     */
    private final TerrainFeatureGenerator baseLayer = new TerrainFeatureGenerator();
    private static final String CLASS_ID = "CL_00000050";

    @Override
    public ItemStack generateLayer(Context8 context, ItemStack itemStack) {
        Direction enumfacing = FacingUtil.directionOf(context.getStateValue());
        World2 world = context.getWorld();
        // The cart starts 1.125 blocks along the facing, so base X 10.5 facing +X gives 11.625.
        double d0 = context.getX() + (double)enumfacing.getOffsetX() * 1.125D;
        // Y snaps to the block floor before the facing offset, so base Y 64.7 facing up gives 65.
        double d1 = Math.floor(context.getY()) + (double)enumfacing.getOffsetY();
        double d2 = context.getZ() + (double)enumfacing.getOffsetZ() * 1.125D;
        Vec3 blockpos = context.getPos().offset(enumfacing);
        KeyedStore iblockstate = world.getBlockState(blockpos);
        // Non-connectable blocks read as NONE, so the mode property is queried only on
        // ConnectableBlock.
        Mode3 opennessdirection3 = iblockstate.getBlock() instanceof ConnectableBlock ? (Mode3) iblockstate.get(((ConnectableBlock)iblockstate.getBlock()).getMode()) : Mode3.SOUTH;

        double minecartYOffset;
        if (ConnectableBlock.isConnectable(iblockstate))
        {
            if (opennessdirection3.isActive())
            {
                minecartYOffset = 0.6D;
            }
            else
            {
                minecartYOffset = 0.1D;
            }
        }
        else
        {
            // Anything but an empty block in front, or a non-connectable block under it, hands off
            // to the fallback.
            if (iblockstate.getBlock().getMaterial() != Material.AIR || !ConnectableBlock.isConnectable(world.getBlockState(blockpos.down())))
            {
                return this.baseLayer.resolve(context, itemStack);
            }

            KeyedStore iblockstate1 = world.getBlockState(blockpos.down());
            Mode3 opennessdirection = iblockstate1.getBlock() instanceof ConnectableBlock ? (Mode3) iblockstate1.get(((ConnectableBlock)iblockstate1.getBlock()).getMode()) : Mode3.SOUTH;

            // Only a facing other than down over a rising rail gets the shallower drop.
            if (enumfacing != Direction.DOWN && opennessdirection.isActive())
            {
                minecartYOffset = -0.4D;
            }
            else
            {
                minecartYOffset = -0.9D;
            }
        }

        // A base height of 64 with the -0.9 drop places the cart at 63.1.
        AbstractContactSolver entityminecart = AbstractContactSolver.createCart(world, d0, d1 + minecartYOffset, d2, ((SliderRenderer)itemStack.getItem()).state);

        if (itemStack.hasCustomName())
        {
            entityminecart.setResult(itemStack.getCustomName());
        }

        world.addEntity(entityminecart);
        itemStack.split(1);
        return itemStack;
    }

    /**
     * Triggers world event 1000 at the context position.
     */
    @Override
    protected void decorate(Context8 context) {
        context.getWorld().playEvent(1000, context.getPos(), 0);
    }
}
