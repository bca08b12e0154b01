/*
 * Renders a ConfidenceCheck through LineRenderer after setting two HatModel flags from the check's
 * slot block and jitter state, and after shifting x and z by a small random offset while
 * jittering. Each overload taking a base type casts its argument to ConfidenceCheck and delegates,
 * so any other subtype throws ClassCastException.
 */
package unnamed;

import java.util.Random;

public class JitterRenderer extends LineRenderer {
   private static final ResourceKey TEXTURE = new ResourceKey(StringDecoder.decode("M2RjZWNjMjg1NmVkMDQzNzVlNTc3NjBiZDgzYWQ2ODkyMTQ4NjE5NzYxNWE0SOSC"));
   private HatModel hat;
   private Random random = new Random();
   private static final String CLASS_ID = "CL_00000989";

   public JitterRenderer(BoxOutlineRenderer outlineRenderer) {
      super(outlineRenderer, new HatModel(0.0F), 0.5F);
      // Keeps a typed handle on the HatModel passed to super, assuming the superclass stores it in
      // model.
      this.hat = (HatModel)this.model;
      this.addRenderer(new CanvasRenderer(this));
      this.addRenderer(new ItemRenderer(this));
   }

   public void renderLine(ConfidenceCheck check, double x, double y, double z, float yaw, float partialTicks) {
      this.hat.crouching = check.getSlotValue().getBlock() != Blocks.AIR;
      this.hat.swinging = check.isJittering();
      if (check.isJittering()) {
         // small random horizontal offset while jittering
         double jitter = 0.02;
         // Gaussian noise with standard deviation 0.02, so most offsets fall within ±0.04; y is
         // left unchanged.
         x += this.random.nextGaussian() * jitter;
         z += this.random.nextGaussian() * jitter;
      }

      super.renderLine(check, x, y, z, yaw, partialTicks);
   }

   /** Sets the lightmap back to the light where the enderman stands (after its full-bright eyes). */
   void setLightmap(ConfidenceCheck check, float partialTicks) {
      int light = check.getPackedLight(partialTicks);
      // Splits the packed value into its low and high 16-bit halves, for example 15728880 gives
      // 240 and 240.
      LightmapHelper.setLightmapCoords(LightmapHelper.LIGHTMAP, light % 65536, light / 65536);
   }

   protected ResourceKey getTexture(ConfidenceCheck check) {
      // The same texture is used for every check.
      return TEXTURE;
   }

   @Override
   public void renderLine(AbstractGenome genome, double x, double y, double z, float yaw, float partialTicks) {
      this.renderLine((ConfidenceCheck)genome, x, y, z, yaw, partialTicks);
   }

   @Override
   public void renderLine(ParticleEmitter emitter, double x, double y, double z, float yaw, float partialTicks) {
      this.renderLine((ConfidenceCheck)emitter, x, y, z, yaw, partialTicks);
   }

   @Override
   protected ResourceKey getTexture(AbstractAnimatedWidget widget) {
      return this.getTexture((ConfidenceCheck)widget);
   }

   @Override
   public void renderLine(AbstractAnimatedWidget widget, double x, double y, double z, float yaw, float partialTicks) {
      this.renderLine((ConfidenceCheck)widget, x, y, z, yaw, partialTicks);
   }
}
