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
        Direction enumfacing = Facings.of(context.getFacing());
        World2 world = context.getWorld();
        // The cart starts 1.125 blocks along the facing, so base X 10.5 facing +X gives 11.625.
        double d0 = context.getBaseX() + (double)enumfacing.getOffsetX() * 1.125D;
        // Y snaps to the block floor before the facing offset, so base Y 64.7 facing up gives 65.
        double d1 = Math.floor(context.getBaseY()) + (double)enumfacing.getOffsetY();
        double d2 = context.getBaseZ() + (double)enumfacing.getOffsetZ() * 1.125D;
        Vec3 blockpos = context.getPos().offset(enumfacing);
        KeyedStore iblockstate = world.getBlockState(blockpos);
        // Non-connectable blocks read as NONE, so the mode property is queried only on
        // ConnectableBlock.
        Mode3 opennessdirection3 = iblockstate.getBlock() instanceof ConnectableBlock ? (Mode3) iblockstate.getProperty(((ConnectableBlock)iblockstate.getBlock()).getMode()) : Mode3.NONE;

        double minecartYOffset;
        if (ConnectableBlock.isConnectable(iblockstate))
        {
            if (opennessdirection3.isSolid())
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
            if (iblockstate.getBlock().getMaterial() != Blank.EMPTY || !ConnectableBlock.isConnectable(world.getBlockState(blockpos.below())))
            {
                return this.baseLayer.apply(context, itemStack);
            }

            KeyedStore iblockstate1 = world.getBlockState(blockpos.below());
            Mode3 opennessdirection = iblockstate1.getBlock() instanceof ConnectableBlock ? (Mode3) iblockstate1.getProperty(((ConnectableBlock)iblockstate1.getBlock()).getMode()) : Mode3.NONE;

            // Only a non-NONE facing over a solid mode gets the shallower drop.
            if (enumfacing != Direction.NONE && opennessdirection.isSolid())
            {
                minecartYOffset = -0.4D;
            }
            else
            {
                minecartYOffset = -0.9D;
            }
        }

        // A base height of 64 with the -0.9 drop places the cart at 63.1.
        AbstractContactSolver entityminecart = AbstractContactSolver.createCart(world, d0, d1 + minecartYOffset, d2, ((SliderRenderer)itemStack.getItem()).KEY);

        if (itemStack.isEmpty())
        {
            entityminecart.setResult(itemStack.getName());
        }

        world.addEntity(entityminecart);
        itemStack.setCount(1);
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
