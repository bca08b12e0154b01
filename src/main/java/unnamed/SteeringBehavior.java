package unnamed;

final class SteeringBehavior extends TerrainFeatureGenerator {
  private final TerrainFeatureGenerator helper = new TerrainFeatureGenerator();
  private static final String CLASS_ID = "CL_00001413";

  @Override
  public ItemStack generateLayer(Context8 context, ItemStack itemStack) {
    final Direction direction = DirectionUtil.fromIndex(context.getFacingIndex());
    final World world = context.getWorld();
    // The spawn point sits 1.125 blocks from the center along the facing, just past the adjacent
    // block; e.g. center x 10.5 facing +X gives x 11.625.
    final double x = context.getCenterX() + direction.getStepX() * 1.125F;
    final double y = context.getCenterY() + direction.getStepY() * 1.125F;
    final double z = context.getCenterZ() + direction.getStepZ() * 1.125F;
    final Vec3 position = context.getPosition().relative(direction);
    final FlagSet2 material = world.getBlockState(position).getBlock().getMaterial();
    double offset;

    // Facing liquid raises the spawn by one; facing empty space is only allowed directly above liquid.
    if (FlagSet2.LIQUID.equals(material)) {
      offset = 1.0D;
    } else if (FlagSet2.EMPTY.equals(material)) {
      final FlagSet2 before = world.getBlockState(position.isSolid()).getBlock().getMaterial();
      if (FlagSet2.LIQUID.equals(before)) {
        offset = 0.0D;
      } else {
        // Every case other than the two allowed ones returns the helper's result and spawns
        // nothing.
        return this.helper.resolve(context, itemStack);
      }
    } else {
      return this.helper.resolve(context, itemStack);
    }

    // The offset only raises y.
    world.addRule(new CollisionRule(world, x, y + offset, z));
    itemStack.setCount(1);
    return itemStack;
  }

  @Override
  protected void decorate(Context8 context) {
    context.getWorld().playEvent(1000, context.getPosition(), 0);
  }
}
