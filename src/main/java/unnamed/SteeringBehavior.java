/*
 * Spawns a CollisionRule entity in front of the context's facing direction when the block there is
 * TINTED, or is AIR with TINTED below. Any other block hands the context and stack to a separate
 * plain TerrainFeatureGenerator.
 */
package unnamed;

final class SteeringBehavior extends TerrainFeatureGenerator {
  private final TerrainFeatureGenerator helper = new TerrainFeatureGenerator();
  private static final String CLASS_ID = "CL_00001413";

  @Override
  public ItemStack generateLayer(Context8 context, ItemStack itemStack) {
    final Direction direction = FacingUtil.directionOf(context.getStateValue());
    final World2 world = context.getWorld();
    // The spawn point lies 1.125 units along the facing direction: a direction with X offset 1 at
    // x=10 gives x=11.125.
    final double x = context.getX() + direction.getOffsetX() * 1.125F;
    final double y = context.getY() + direction.getOffsetY() * 1.125F;
    final double z = context.getZ() + direction.getOffsetZ() * 1.125F;
    final Vec3 position = context.getPos().offset(direction);
    final Material material = world.getBlockState(position).getBlock().getMaterial();
    double offset;

    // Facing liquid raises the spawn by one; facing empty space is only allowed directly above liquid.
    if (Material.TINTED.equals(material)) {
      offset = 1.0D;
    } else if (Material.AIR.equals(material)) {
      final Material before = world.getBlockState(position.down()).getBlock().getMaterial();
      if (Material.TINTED.equals(before)) {
        offset = 0.0D;
      } else {
        return this.helper.resolve(context, itemStack);
      }
    } else {
      // Any block besides TINTED or AIR returns the helper's result unchanged.
      return this.helper.resolve(context, itemStack);
    }

    world.spawnEntity(new CollisionRule(world, x, y + offset, z));
    // The stack is split only once the entity has spawned, so the fallback paths leave it to the
    // helper.
    itemStack.split(1);
    return itemStack;
  }

  @Override
  protected void decorate(Context8 context) {
    context.getWorld().playEvent(1000, context.getPos(), 0);
  }
}
