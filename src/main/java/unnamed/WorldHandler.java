package unnamed;

/**
 * The dispense behaviour of spawn eggs: the egg's mob hatches just outside the dispenser's face,
 * named after the stack when it has a name of its own, and one egg is used up.
 */
final class WorldHandler extends TerrainFeatureGenerator {

    @Override
    protected ItemStack generateLayer(Context8 context, ItemStack stack) {
        Direction facing = FacingUtil.directionOf(context.getStateValue());
        // beside the face, at the dispenser's block height raised by 0.2 (as the firework behaviour BoxAppender)
        double x = context.getX() + facing.getOffsetX();
        double y = context.getPos().getY() + 0.2F;
        double z = context.getZ() + facing.getOffsetZ();
        AbstractAnimatedWidget entity = EntityMarker.spawnEntity(context.getWorld(), stack.getMetadata(), x, y, z);
        if (entity instanceof AbstractGenome && stack.hasCustomName()) {
            ((AbstractGenome) entity).assignValue(stack.getCustomName());
        }
        stack.split(1);
        return stack;
    }
}
