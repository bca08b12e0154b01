/*
 * Builds an object from the subclass-supplied createPart at the position and facing taken from the
 * context, sets it going along that facing, spawns it into the world, then takes one item from the
 * stack.
 */
package unnamed;

public abstract class AbstractRenderer extends TerrainFeatureGenerator {
   private static final String registryName = "CL_00001394";

   @Override
   public ItemStack generateLayer(Context8 context, ItemStack stack) {
      World2 world = context.getWorld();
      Vector3Provider position = FacingUtil.vectorOf(context);
      Direction direction = FacingUtil.directionOf(context.getStateValue());
      SoundPlayer part = this.createPart(world, position);
      // The Y component is raised by 0.1; getShadowOpacity fills the fourth argument and
      // getShadowSize the fifth, so subclasses can override either one alone.
      part.playSoundAt(direction.getOffsetX(), direction.getOffsetY() + 0.1F, direction.getOffsetZ(), this.getShadowOpacity(), this.getShadowSize());
      world.spawnEntity((AbstractAnimatedWidget)part);
      // Shrinks the given stack by one and returns that same instance, not the split-off part.
      stack.split(1);
      return stack;
   }

   protected abstract SoundPlayer createPart(World2 world, Vector3Provider position);

   protected float getShadowSize() {
      return 6.0F;
   }

   protected float getShadowOpacity() {
      return 1.1F;
   }

   @Override
   protected void decorate(Context8 context) {
      context.getWorld().playEvent(1002, context.getPos(), 0);
   }
}
