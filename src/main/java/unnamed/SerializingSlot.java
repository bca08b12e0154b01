/*
 * Installs a CuboidRenderer tied to itself on construction and, by default, answers key lookups
 * with one shared ResourceKey built once from a decoded string.
 */
package unnamed;

public class SerializingSlot extends LineRenderer {
   private static final ResourceKey defaultSerializer = new ResourceKey(StringDecoder.decode("NmY4ZTNhNDNkNThlYWY1MzY4ZDEwZjI3MDlkY2VmYjUxSOSC"));
   private static final String CLASS_ID = "CL_00001016";

   public SerializingSlot(BoxOutlineRenderer renderer, ModelBase model, float shadowSize) {
      super(renderer, model, shadowSize);
      this.setRenderer(new CuboidRenderer(this));
   }

   protected ResourceKey getSerializer(MobEntity entity) {
      return defaultSerializer;
   }

   @Override
   protected ResourceKey getKey(AbstractAnimatedWidget entity) {
      // Throws ClassCastException when the entity is not a MobEntity.
      return this.getSerializer((MobEntity) entity);
   }
}
