/*
 * Builds a line renderer from the given box outline renderer, a new segmented model and the value
 * 0.5F, and returns one constant texture key for any creature.
 */
package unnamed;

public class DefaultEntryProvider extends LineRenderer {
   private static final ResourceKey TEXTURE = new ResourceKey(StringDecoder.decode("MDQ3MWYzY2YwNmIwODRlZmRiMmFmNzQ1OGE3MDA0OTA3SOSC"));
   private static final String ENTRY_ID = "CL_00000980";

   public DefaultEntryProvider(BoxOutlineRenderer renderer) {
      super(renderer, new SegmentedModel(), 0.5F);
   }

   protected ResourceKey getTexture(FlappingCreature creature) {
      return TEXTURE;
   }

   @Override
   protected ResourceKey getEntityTexture(AbstractAnimatedWidget widget) {
      // The cast throws ClassCastException for any widget that is not a FlappingCreature.
      return this.getTexture((FlappingCreature)widget);
   }
}
