/*
 * Spawns one item split from a stack as a moving entity along the context's facing direction. It
 * then plays two world events at the context position, the second tagged with a grid index for
 * that direction. resolve runs these steps in order.
 */
package unnamed;

public class TerrainFeatureGenerator implements Resolver3 {
  @Override
  public final ItemStack resolve(Context8 context, ItemStack stack) {
    ItemStack result = generateLayer(context, stack);
    decorate(context);
    decorateAt(context, FacingUtil.directionOf(context.getStateValue()));
    return result;
  }

  protected ItemStack generateLayer(Context8 context, ItemStack stack) {
    Direction direction = FacingUtil.directionOf(context.getStateValue());
    Vector3Provider source = FacingUtil.vectorOf(context);
    // Only this one-item split is spawned; the method returns the original stack.
    ItemStack result = stack.split(1);
    populateRegion(context.getWorld(), result, 6, direction, source);
    return stack;
  }

  public static void populateRegion(World2 world, ItemStack stack, int strength, Direction direction, Vector3Provider source) {
    double x = source.getX(), y = source.getY(), z = source.getZ();
    if (direction.getAxis() == Axis.Y) {
      y -= 0.125;
    }
    else {
      y -= 0.15625;
    }

    ConfigApplier applier = new ConfigApplier(world, x, y, z, stack);
    // Before jitter, horizontal speed is 0.2 to 0.3 times each x/z offset, while vertical motion
    // starts near 0.2 whatever the direction.
    double scale = world.random.nextDouble() * 0.1 + 0.2;
    applier.motionX = direction.getOffsetX() * scale;
    applier.motionY = 0.200000029f;
    applier.motionZ = direction.getOffsetZ() * scale;
    // The Gaussian jitter scales with strength; strength 6 gives a standard deviation of 0.045.
    applier.motionX += world.random.nextGaussian() * 0.007499999832361937 * strength;
    applier.motionY += world.random.nextGaussian() * 0.007499999832361937 * strength;
    applier.motionZ += world.random.nextGaussian() * 0.007499999832361937 * strength;
    world.spawnEntity(applier);
  }

  protected void decorate(Context8 context) {
    context.getWorld().playEvent(1000, context.getPos(), 0);
  }

  protected void decorateAt(Context8 context, Direction direction) {
    context.getWorld().playEvent(2000, context.getPos(), computeIndex(direction));
  }

  // maps the direction's x/z offsets (-1..1) to a 0..8 grid index
  private int computeIndex(Direction direction) {
    // For example, x=1 and z=-1 give 2 + 0*3 = 2, and zero offsets give 4.
    return (1 + direction.getOffsetX()) + (1 + direction.getOffsetZ()) * 3;
  }

  private static final String LOOKUP_KEY = "CL_00001195";
}
