/*
 * Draws WanderingCreature entities with a MobHeadModel, handing LineRenderer a fixed 0.5F, and
 * resolves every creature to one shared ResourceKey.
 */
package unnamed;

public class MobRenderer3 extends LineRenderer {
   
	private static final ResourceKey logger = new ResourceKey(StringDecoder.decode("ODU1Y2FjOGIyMDJjMDNhMjVlMzkzM2JmNDA3ZjllNDYzNTYySOSC"));

	public MobRenderer3(BoxOutlineRenderer c) {
      super(c, new MobHeadModel(), 0.5F);
      // (excluded yet: ModelPiece pumpkin head layer does not compile) this.addLayer(new ModelPiece(this));
   }

   protected ResourceKey createShape(WanderingCreature c) {
      return logger;
   }

   @Override
   protected ResourceKey getKey(AbstractAnimatedWidget c) {
      // Casts to WanderingCreature, so any other AbstractAnimatedWidget throws ClassCastException
      // here.
      return this.createShape((WanderingCreature) c);
   }

   public MobHeadModel getModel() {
      return (MobHeadModel)super.getModel();
   }
   
   private static final String id = "CL_00001025";
}
