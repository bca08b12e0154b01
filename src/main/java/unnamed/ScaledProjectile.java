/*
 * A renderer that hands its superclass the product of two scales, adds two layers, and applies the
 * stored shape scale uniformly before each render while returning one shared resource key.
 */
package unnamed;

public class ScaledProjectile extends LineRenderer {
   private static final ResourceKey dataKey;
   private float scale;
   private static final String CLASS_ID = "CL_00000998";

   public ScaledProjectile(BoxOutlineRenderer model, ModelBase modelBase, float shieldScale, float shapeScale) {
      // The superclass gets the combined factor, e.g. 2.0 and 0.5 give 1.0, while only shapeScale
      // is kept locally.
      super(model, modelBase, shieldScale * shapeScale);
      this.scale = shapeScale;
      this.addLayer(new EntityOverlayLayer(this));
      this.addLayer(new ShapeDefaults(this, this));
   }

   @Override
   public void setup() {
      RenderState.setOffset(0.0F, 3.0F / 16.0F, 0.0F);
   }

   protected void applyScaledBounds(SpacedLayout layout, float edge) {
      GlState.scale(this.scale, this.scale, this.scale);
   }

   protected ResourceKey getDataKeyFor(SpacedLayout layout) {
      return dataKey;
   }

   @Override
   protected void beforeRender(ParticleEmitter part, float limit) {
      // The cast throws ClassCastException unless part is a SpacedLayout.
      this.applyScaledBounds((SpacedLayout) part, limit);
   }

   @Override
   protected ResourceKey getKey(AbstractAnimatedWidget renderer) {
      // Every renderer receives the same static key.
      return getDataKeyFor((SpacedLayout) renderer);
   }

   static {
      dataKey = new ResourceKey(StringDecoder.decode("YWNiODM2NzFmNjk4NDYxNjMxZTZiNzQ3MThmMmYxMzg1YmUxNjhiSOSC"));
   }
}
