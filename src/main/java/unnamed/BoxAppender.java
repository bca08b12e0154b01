/*
 * Spawns a DriftingEntity holding the chosen stack, offset from the context position by one step
 * of a random direction. It then calls split(1) on the stack and returns it, and decorate plays
 * world event 1002 there.
 */
package unnamed;

final class BoxAppender extends TerrainFeatureGenerator {
    private static final String classId = "CL_00001411";

    @Override
    public ItemStack generateLayer(Context8 context, ItemStack chosenStack) {
        Direction facing = DirectionUtil.randomDirection(context.getRandom());

        double xPosition = context.getX() + facing.getOffsetX();
        // Height ignores the direction's vertical offset and uses block Y plus 0.2.
        double yPosition = context.getPos().getY() + .2F;
        double zPosition = context.getZ() + facing.getOffsetZ();

        DriftingEntity shipEntity = new DriftingEntity(context.getWorld(), xPosition, yPosition, zPosition, chosenStack);
        context.getWorld().addEntity(shipEntity);
        chosenStack.split(1);

        return chosenStack;
    }

    @Override
    protected void decorate(Context8 context) {
        context.getWorld().playEvent(1002, context.getPos(), 0);
    }
}
