package unnamed;

public class TerrainFeatureGenerator implements Resolver3 {
  @Override
  public final ItemStack resolve(Context8 context, ItemStack stack) {
    ItemStack result = generateLayer(context, stack);
    decorate(context);
    decorateAt(context, FacingUtil.directionOf(context.getFacing()));
    return result;
  }

  protected ItemStack generateLayer(Context8 context, ItemStack stack) {
    Direction direction = FacingUtil.directionOf(context.getFacing());
    Vector3Provider source = FacingUtil.vectorOf(context);
    // Takes one item off stack; the shrunk stack, not the single item, is returned and passed back
    // to the caller.
    ItemStack result = stack.split(1);
    populateRegion(context.getAccessor(), result, 6, direction, source);
    return stack;
  }

  public static void populateRegion(World2 world, ItemStack stack, int strength, Direction direction, Vector3Provider source) {
    double x = source.getX(), y = source.getY(), z = source.getZ();
    // Horizontal facings lower the start point more than vertical ones.
    if (direction.getAxis() == Axis.Y) {
      y -= 0.125;
    }
    else {
      y -= 0.15625;
    }

    ConfigApplier applier = new ConfigApplier(world, x, y, z, stack);
    // Horizontal speed along the facing lies in [0.2, 0.3).
    double scale = world.random.nextDouble() * 0.1 + 0.2;
    applier.offsetX = direction.getIndexX() * scale;
    applier.weight = 0.200000029f;
    applier.offsetZ = direction.getIndexZ() * scale;
    // Jitter grows with strength: at 6, each axis gets a standard deviation of 0.045.
    applier.offsetX += world.random.nextGaussian() * 0.007499999832361937 * strength;
    applier.weight += world.random.nextGaussian() * 0.007499999832361937 * strength;
    applier.offsetZ += world.random.nextGaussian() * 0.007499999832361937 * strength;
    world.register(applier);
  }

  protected void decorate(Context8 context) {
    context.getAccessor().place(1000, context.getOrigin(), 0);
  }

  protected void decorateAt(Context8 context, Direction direction) {
    context.getAccessor().place(2000, context.getOrigin(), computeIndex(direction));
  }

  // maps the direction's x/z offsets (-1..1) to a 0..8 grid index
  private int computeIndex(Direction direction) {
    // Offsets (0,0) give 4 and (1,1) give 8.
    return (1 + direction.getIndexX()) + (1 + direction.getIndexZ()) * 3;
  }

  private static final String LOOKUP_KEY = "CL_00001195";
}
