/*
 * Places the SPIRAL effect's block state one step from the context position, in the direction read
 * from the context state, and uses one stack item per placement. A failed placement clears
 * needsUpdate, which makes decorate play event 1001 instead of 1000.
 */
package unnamed;

final class RefreshGatedTask extends TerrainFeatureGenerator {
    private boolean needsUpdate = true;
    private static final String CLASS_ID = "CL_00002277";

    @Override
    protected ItemStack generateLayer(Context8 context, ItemStack stack) {
        World2 world = context.getWorld();
        Vec3 pos = context.getPos().offset(Facing.fromState(context.getState()));
        SpiralParticleEffect effect = (SpiralParticleEffect) ParticleEffects.SPIRAL;
        if (world.canPlaceAt(pos) && effect.canSpawn(world, pos)) {
            // Only the server side writes the block, but the stack count drops on both sides.
            if (!world.isClientSide) {
                world.setBlockState(pos, effect.getState(), 3);
            }
            --stack.count;
        } else {
            needsUpdate = false;
        }
        return stack;
    }

    @Override
    protected void decorate(Context8 context) {
        // This reads the flag set by generateLayer.
        if (needsUpdate) {
            context.getWorld().playEvent(1000, context.getPos(), 0);
        } else {
            context.getWorld().playEvent(1001, context.getPos(), 0);
        }
    }
}
