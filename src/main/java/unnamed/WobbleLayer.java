package unnamed;

public class WobbleLayer extends LineRenderer {
   private static final ResourceKey TEXTURE = new ResourceKey(StringDecoder.decode("NTI4MjAxMWMyMDU1ZDNmZDYwY2U0MWJkOGNhMjBjODliSOSC"));
   private static final String CLASS_ID = "CL_00001031";

   public WobbleLayer(BoxOutlineRenderer that) {
      super(that, new HumanoidPartsModel(), 0.5F);
      this.addLayer(new ItemModelRenderer(this));
   }

   /** bindTexture under the name its flower layer uses. */
   public void setTexture(ResourceKey key) {
      this.bindTexture(key);
   }

   protected ResourceKey getTexture(PassiveCreature witherSkeleton) {
      return TEXTURE;
   }

   /**
    * The sway (a turn about z) is only applied while swingAmount is at least 0.01. It follows a 13-tick triangle
    * wave scaled to -6.5..6.5, e.g. cycledTic 0 gives 6.5 and 6.5 gives -6.5.
    */
   protected void renderLayer(PassiveCreature witherSkeleton, float variant, float dy, float dz) {
      super.renderOffset(witherSkeleton, variant, dy, dz);
      if((double)witherSkeleton.swingAmount >= 0.01D) {
         float neuteredDyKinda = 13.0F;
         float cycledTic = (float)witherSkeleton.age - witherSkeleton.swingAmount * (1.0F - dz) + 6.0F;
         float scaledTic = (Math.abs(cycledTic % neuteredDyKinda - neuteredDyKinda * 0.5F) - neuteredDyKinda * 0.25F) / (neuteredDyKinda * 0.25F);
         float alphaish = 6.5F * scaledTic;
         GlState.rotate(alphaish, 0.0F, 0.0F, 1.0F);
      }

   }

   @Override
   protected void renderOffset(ParticleEmitter witherSkeleton, float variant, float dy, float dz) {
      this.renderLayer((PassiveCreature)witherSkeleton, variant, dy, dz);
   }

   @Override
   protected ResourceKey getKey(AbstractAnimatedWidget witherSkeleton) {
      return this.getTexture((PassiveCreature)witherSkeleton);
   }
}
