/*
 * A short-lived model entity with a 30-tick lifetime. Its first init creates and spawns a
 * LivingEntity, which it keeps as its emitter. While that emitter exists, each render call draws
 * it through the box renderer with blending on and face culling off. The draw fades in and out and
 * tilts further over the entity's life.
 */
package unnamed;

public class ModelEntity extends JitteredBoxModel {
   private ParticleEmitter emitter;
   private static final String registryName = "CL_00002594";

   protected ModelEntity(World2 world, double x, double y, double z) {
      super(world, x, y, z, 0.0D, 0.0D, 0.0D);
      this.scaleX = 1.0F;
      this.scaleY = 1.0F;
      this.scaleZ = 1.0F;
      this.offsetX3 = 0.0D;
      this.offsetY = 0.0D;
      this.offsetZ = 0.0D;
      this.rotationSpeed = 0.0F;
      this.lifetime = 30;
   }

   @Override
   public int getRenderType() {
      return 3;
   }

   @Override
   public void init() {
      super.init();
      // The null check means a repeated init keeps the existing emitter instead of spawning a
      // second one.
      if (this.emitter == null) {
         LivingEntity living = new LivingEntity(this.livingType);
         living.spawn();
         this.emitter = living;
      }

   }

   @Override
   public void render(VertexBufferWriter buffer, AbstractAnimatedWidget entity, float time, float x, float y, float z, float yaw, float pitch) {
      if (this.emitter != null) {
         BoxOutlineRenderer renderer = GameClient.getRendererRegistry().getBoxRenderer();
         renderer.setLayers(TOP_LAYER, MIDDLE_LAYER, BOTTOM_LAYER);
         float baseScale = 0.42553192F;
         // progress through the lifetime, used to fade and tilt the model
         float phase = ((float)this.age + time) / (float)this.lifetime;
         RenderState.setState(true);
         RenderState.enableBlend();
         RenderState.disableCull();
         RenderState.blendFunc(770, 771);
         float lightCoord = 240.0F;
         LightmapHelper.setLightmap(LightmapHelper.LIGHTMAP, lightCoord, lightCoord);
         RenderState.enableSmooth();
         // Alpha follows a half sine wave: 0.05 at phase 0, 0.55 at phase 0.5, and back to 0.05 at
         // phase 1.
         RenderState.setColor(1.0F, 1.0F, 1.0F, 0.05F + 0.5F * MathUtil.sin(phase * 3.1415927F));
         RenderState.translate(0.0F, 1.8F, 0.0F);
         RenderState.rotate(180.0F - entity.yaw, 0.0F, 1.0F, 0.0F);
         // The tilt sweeps from 60 degrees at phase 0 to -90 at phase 1, minus the entity's
         // anchorX.
         RenderState.rotate(60.0F - 150.0F * phase - entity.anchorX, 1.0F, 0.0F, 0.0F);
         RenderState.translate(0.0F, -0.4F, -1.5F);
         RenderState.scale(baseScale, baseScale, baseScale);
         ParticleEmitter emitterA = this.emitter;
         this.emitter.movementSpeed = 0.0F;
         emitterA.speedY = 0.0F;
         ParticleEmitter emitterB = this.emitter;
         ((ParticleEmitter)this.emitter).fade = 0.0F;
         emitterB.alpha = 0.0F;
         // The box is drawn at the origin because the translations, rotations and scale set above
         // already place it.
         renderer.drawBox(this.emitter, 0.0D, 0.0D, 0.0D, 0.0F, time);
         RenderState.disableBlend();
         RenderState.disableCull();
      }
   }
}
