/*
 * Draws a moving block entity's stored block state through a shared vertex buffer, shifted by
 * animated offsets, while its progress is below 1. emitParticle is the entry point: it casts the
 * entity and hands off to renderBeam. renderBeam sets texture, lighting, blending and shading,
 * then picks one of three emit paths from the box and the entity's flags. It finishes by resetting
 * the buffer offset and completing the batch. The SectionBlockRenderer built in the constructor
 * supplies the model and the renderer for every emit.
 */
package unnamed;

public class BeamRenderer extends AbstractParticleEmitter {
   /**
    * Created once per instance in the constructor and used for every model lookup and emit call.
    */
   private final SectionBlockRenderer config;
   private static final String CLASS_ID = "CL_00002469";

   public void renderBeam(TileEntityKappa tween, double x, double y, double z, float partialTicks, int stage) {
      Vec3 target = tween.pos;
      KeyedStore store = tween.getStore();
      Box box = store.getBox();
      // An invisible box draws nothing, and so does a tween whose progress has reached 1.
      if (box.getRenderType() != EnumBlockRenderType.INVISIBLE) {
         if (tween.getProgress(partialTicks) < 1.0F) {
            IdRegistry kappa = IdRegistry.getInstance();
            VertexBufferWriter buffer = kappa.getBuffer();
            this.bindTexture(Textures.BEAM_TEXTURE);
            Lighting.enable();
            GlStateManager.blendFunc(770, 771);
            GlStateManager.enableBlend();
            GlStateManager.disableCull();
            if (Utils.isDebug()) {
               GlStateManager.shadeModel(7425);
            } else {
               GlStateManager.shadeModel(7424);
            }

            buffer.begin();
            buffer.setFormat(BufferFormats.DEFAULT);
            // Each offset is the camera-relative coordinate minus the target coordinate plus the
            // animated shift; for example x 10.0, target X 8 and offset 0.25 give 2.25.
            buffer.addColorDelta((double)((float)x - target.getX() + tween.getOffset(partialTicks)), (double)((float)y - target.getY() + tween.getHeight(partialTicks)), (double)((float)z - target.getZ() + tween.getDepth(partialTicks)));
            buffer.setColor(1.0F, 1.0F, 1.0F);
            World2 world = this.getWorld();
            // Before the halfway point, a full box is drawn once from its own store.
            if (box == Boxes.FULL && tween.getProgress(partialTicks) < 0.5F) {
               KeyedStore headStore = store;
               this.config.getRenderer().emit(world, this.config.getModel(headStore, world, target), headStore, target, buffer, true);
            } else if (tween.isBright() && !tween.isHidden()) {
               // (the head has no sticky or short form in this build: only its facing)
               // Variant follows the box and orientation is copied from the store; the DEFAULT
               // flag turns true once progress reaches 0.5.
               KeyedStore headStore = Boxes.FULL.getDefault().getSpan(PistonBlock.FACING, store.getValue(PistonBlock.FACING));
               this.config.getRenderer().emit(world, this.config.getModel(headStore, world, target), headStore, target, buffer, true);
               // The second pass drops the animated shift, so the stored block is drawn at its
               // unshifted position while the head keeps the shifted one.
               buffer.addColorDelta((double)((float)x - target.getX()), (double)((float)y - target.getY()), (double)((float)z - target.getZ()));
               this.config.getRenderer().emit(world, this.config.getModel(store, world, target), store, target, buffer, true);
            } else {
               this.config.getRenderer().emit(world, this.config.getModel(store, world, target), store, target, buffer, false);
            }

            // Restored before finishing so the offset set above does not carry past this draw.
            buffer.addColorDelta(0.0D, 0.0D, 0.0D);
            kappa.finish();
            Lighting.disable();
         }
      }
   }

   /**
    * The cast throws ClassCastException if the entity passed in is not a TileEntityKappa.
    */
   @Override
   public void emitParticle(TileEntity tileEntity, double x, double y, double z, float partialTicks, int stage) {
      this.renderBeam((TileEntityKappa)tileEntity, x, y, z, partialTicks, stage);
   }

   public BeamRenderer() {
      this.config = new SectionBlockRenderer();
   }
}
