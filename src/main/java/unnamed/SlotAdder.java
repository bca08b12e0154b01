/*
 * Spawns a drift entity at the context position, offset toward the facing taken from the state
 * value. Plays a sound on it and uses up one item from the stack.
 */
package unnamed;

final class SlotAdder extends TerrainFeatureGenerator {
    private static final String ID = "CL_00001403";

    @Override
    protected ItemStack generateLayer(Context8 context, ItemStack stack) {
        World2 world = context.getWorld();
        Vec3 pos = context.getPos().offset(FacingUtil.directionOf(context.getStateValue()));
        // Adding 0.5 to X and Z centres the entity in that block, while Y stays unchanged.
        DriftEntity drift = new DriftEntity(world, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, (ParticleEmitter) null);
        world.spawnEntity(drift);
        world.playSound(drift, StringDecoder.decode("MGMxYzM0NzcwZGU3NGQ3NTIwZTExODNhNTg4M2NjZmVjZjc1NTZmSOSC"), 1.0F, 1.0F);
        // The stack is changed in place, and the same object is returned.
        stack.count -= 1;
        return stack;
    }
}
