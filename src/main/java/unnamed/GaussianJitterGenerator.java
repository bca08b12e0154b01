/*
 * Launches a FenceBlock entity from just in front of the source along its facing direction with
 * slightly randomized velocity, then sets the stack count to one; decorate plays world event 1009
 * at the context position.
 */
package unnamed;

import java.util.Random;

final class GaussianJitterGenerator extends TerrainFeatureGenerator {

  private static final String ID =
      "CL_00001412";

  @Override
  public ItemStack generateLayer(Context8 context,
                                 ItemStack stack) {
    Direction direction = Util
        .directionOf(context.getSource());
    Vector3Provider position = Util
        .positionOf(context);
    double x = position.getX() + direction
        .getOffset() * 0.3F;
    double y =
        position.getY() + direction.getOffset()
            * 0.3F;
    double z =
        position.getZ() + direction.getDepth()
            * 0.3F;
    World2 world = context.getWorld();
    Random random = world.random;
    // Each velocity component adds gaussian noise with standard deviation 0.05 to the direction
    // component.
    double velocityX =
        random.nextGaussian()
            * 0.05D + direction.getOffset();
    double velocityY =
        random.nextGaussian()
            * 0.05D + direction.getHeight();
    double velocityZ =
        random.nextGaussian()
            * 0.05D + direction.getDepth();
    world.spawnEntity(new FenceBlock(world,
        x, y, z, velocityX, velocityY, velocityZ));
    // The count becomes 1 whatever it was, and the same stack is returned.
    stack.setCount(1);
    return stack;
  }

  @Override
  protected void decorate(Context8 context) {
    context.getWorld().playEvent(1009,
        context.getPos(), 0);
  }

}
