/*
 * Renders a CylinderCarver entity through its model and, when the entity has a target, draws a
 * tapered textured tube from the entity toward that target. renderShadow is the entry point: it
 * calls Painter.isVisible, delegates to the superclass, and only calls doRender when target is
 * non-null, because doRender reads target's fields. The overrides taking base types cast to
 * CylinderCarver and forward to the typed methods, so any other entity type throws
 * ClassCastException. renderModel turns the model using strength samples and a power-driven roll,
 * and renderGlowRings draws the model with optional overlay and hurt-tint passes.
 */
package unnamed;

public class GlowOrbRenderer
  extends LineRenderer
{
  private static final ResourceKey innerTexture = new ResourceKey(StringDecoder.decode("ZGQ0MzI5NjVmZTQ4OWYzN2MwYzk1ZTY4MzAyYjliOWY1ZGY3M2YxNjBhSOSC"));
  private static final ResourceKey overlayTexture = new ResourceKey(StringDecoder.decode("MDQ3Y2Y4NThkYzY4ZGViM2JiYmEwYmMyNDQ0OGZhYzQwSOSC"));
  private static final ResourceKey glowTexture = new ResourceKey(StringDecoder.decode("MWY0YzBlZTA2ZTMzNTU5Y2UzMzE2MzVkMzZkNmU5MDI3SOSC"));
  private static final String ID = "CL_00000988";
  /**
   * Field initializers run after the super constructor returns, so this reads whatever mainModel
   * holds then; the cast fails if that is not a BoxModel2.
   */
  protected BoxModel2 model = (BoxModel2)mainModel;
  
  public GlowOrbRenderer(BoxOutlineRenderer manager)
  {
    super(manager, new BoxModel2(0.0F), 0.5F);
    addLayer(new ShapeRenderer2(this));
    addLayer(new ParticleRenderer3());
  }
  
  protected ResourceKey getEntityTexture(CylinderCarver entity)
  {
    return glowTexture;
  }
  
  protected void renderModel(CylinderCarver entity, float ageInTicks, float yaw, float partialTicks)
  {
    // Yaw comes from one strength sample, while pitch is the difference of the second component of
    // two samples, scaled by 10 below.
    float yawOffset = (float)entity.strength(7, partialTicks)[0];
    float pitchOffset = (float)(entity.strength(5, partialTicks)[1] - entity.strength(10, partialTicks)[1]);
    RenderState.rotate(-yawOffset, 0.0F, 1.0F, 0.0F);
    RenderState.rotate(pitchOffset * 10.0F, 1.0F, 0.0F, 0.0F);
    RenderState.translate(0.0F, 0.0F, 1.0F);
    if (entity.power > 0)
    {
      // Roll grows with the square root of elapsed power ticks; for example power 10 with
      // partialTicks 1 gives sqrt(10 / 20 * 1.6) ≈ 0.894, and the clamp to 1 is reached once power
      // + partialTicks - 1 reaches 12.5.
      float progress = MathUtil.sqrt((entity.power + partialTicks - 1.0F) / 20.0F * 1.6F);
      if (progress > 1.0F) {
        progress = 1.0F;
      }
      RenderState.rotate(progress * getMaxRotation((ParticleEmitter)entity), 0.0F, 0.0F, 1.0F);
    }
  }
  
  protected void renderGlowRings(CylinderCarver entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale)
  {
    if (entity.overlay > 0)
    {
      // The threshold scales with overlay, so overlay 100 gives 0.5 and fewer overlay-texture
      // pixels pass as overlay shrinks.
      float threshold = (float)entity.overlay / 200.0F;
      RenderState.depthFunc(515);
      RenderState.pushMatrix();
      RenderState.alphaFunc(516, threshold);
      bindTexture(overlayTexture);
      mainModel.render(entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale);
      // Resets the alpha cutoff to 0.1 so the normal pass that follows is not clipped by the
      // overlay threshold.
      RenderState.alphaFunc(516, 0.1F);
      RenderState.depthFunc(514);
    }
    bindEntityTexture((AbstractAnimatedWidget)entity);
    mainModel.render(entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale);
    if (entity.hurtTime > 0)
    {
      // second pass with a translucent red tint
      RenderState.depthFunc(514);
      RenderState.disableTextures();
      RenderState.enableBlend();
      RenderState.blendFunc(770, 771);
      RenderState.color(1.0F, 0.0F, 0.0F, 0.5F);
      mainModel.render(entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale);
      RenderState.enableTextures();
      RenderState.disableBlend();
      RenderState.depthFunc(515);
    }
  }
  
  public void renderShadow(CylinderCarver entity, double x, double y, double z, float yaw, float partialTicks)
  {
    Painter.isVisible(entity, false);
    super.renderShadow(entity, x, y, z, yaw, partialTicks);
    if (entity.target != null) {
      doRender(entity, x, y, z, partialTicks);
    }
  }
  
  protected void doRender(CylinderCarver entity, double x, double y, double z, float partialTicks)
  {
    // The sine maps into 0..1, and the next line turns it into a bob of 0..0.4; at pulse 1 it
    // gives (1 + 1) * 0.2 = 0.4.
    float pulse = MathUtil.sin((entity.target.spin + partialTicks) * 0.2F) / 2.0F + 0.5F;
    pulse = (pulse * pulse + pulse) * 0.2F;
    // The entity position is interpolated as prevX * (1 - partialTicks) + x * partialTicks, so at
    // partialTicks 0 the offset is measured from prevX.
    float dx = (float)(entity.target.x - entity.x - (entity.prevX - entity.x) * (1.0F - partialTicks));
    // The vertical offset adds the bob and aims 1.0 below the target's y.
    float dy = (float)(pulse + entity.target.y - 1.0D - entity.y - (entity.prevY - entity.y) * (1.0F - partialTicks));
    float dz = (float)(entity.target.z - entity.z - (entity.prevZ - entity.z) * (1.0F - partialTicks));
    float horizontal = MathUtil.sqrt(dx * dx + dz * dz);
    float length = MathUtil.sqrt(dx * dx + dy * dy + dz * dz);
    RenderState.pushAttributes();
    RenderState.translate((float)x, (float)y + 2.0F, (float)z);
    // These two rotations turn atan2 results from radians to degrees so that local z points along
    // the offset, letting the tube be built along z up to length.
    RenderState.rotate((float)-Math.atan2(dz, dx) * 180.0F / 3.1415927F - 90.0F, 0.0F, 1.0F, 0.0F);
    RenderState.rotate((float)-Math.atan2(horizontal, dy) * 180.0F / 3.1415927F - 90.0F, 1.0F, 0.0F, 0.0F);
    Tessellator tessellator = Tessellator.getInstance();
    VertexBufferWriter buffer = tessellator.getBuffer();
    Lighting.disable();
    RenderState.disableCulling();
    bindTexture(innerTexture);
    RenderState.shadeModel(7425);
    
    // Both V coordinates scroll with age at 0.01 per tick, and they differ by length / 32, so a
    // 16-unit tube spans half the texture.
    float farV = 0.0F - (entity.age + partialTicks) * 0.01F;
    float nearV = MathUtil.sqrt(dx * dx + dy * dy + dz * dz) / 32.0F - (entity.age + partialTicks) * 0.01F;
    buffer.setAlpha(5);
    int segments = 8;
    // a ring of vertex pairs: narrow end at this entity, wide end at the target
    for (int segment = 0; segment <= segments; segment++)
    {
      // segment % segments makes the ninth pair reuse the first position, closing the ring; the
      // near radius is 0.75 * 0.2 = 0.15 and the far radius 0.75.
      float offsetX = MathUtil.sin(segment % segments * 3.1415927F * 2.0F / segments) * 0.75F;
      float offsetY = MathUtil.cos(segment % segments * 3.1415927F * 2.0F / segments) * 0.75F;
      float u = segment % segments * 1.0F / segments;
      
      buffer.setPackedColor(0);
      buffer.buildMesh(offsetX * 0.2F, offsetY * 0.2F, 0.0D, u, nearV);
      buffer.setPackedColor(16777215);
      buffer.buildMesh(offsetX, offsetY, length, u, farV);
    }
    tessellator.draw();
    // Restores the state saved by pushAttributes before translating and rotating.
    RenderState.popAttributes();
    RenderState.shadeModel(7424);
    Lighting.enable();
    RenderState.restoreColor();
  }
  
  @Override
  public void renderLine(AbstractGenome entity, double x, double y, double z, float yaw, float partialTicks)
  {
    // renderLine and renderPart both route to renderShadow, so every path goes through the same
    // target check.
    renderShadow((CylinderCarver)entity, x, y, z, yaw, partialTicks);
  }
  
  @Override
  protected void renderModel(ParticleEmitter entity, float ageInTicks, float yaw, float partialTicks)
  {
    renderModel((CylinderCarver)entity, ageInTicks, yaw, partialTicks);
  }
  
  @Override
  protected void renderGlowRings(ParticleEmitter entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale)
  {
    renderGlowRings((CylinderCarver)entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale);
  }
  
  @Override
  public void renderShadow(ParticleEmitter entity, double x, double y, double z, float yaw, float partialTicks)
  {
    renderShadow((CylinderCarver)entity, x, y, z, yaw, partialTicks);
  }
  
  @Override
  protected ResourceKey getEntityTexture(AbstractAnimatedWidget entity)
  {
    return getEntityTexture((CylinderCarver)entity);
  }
  
  @Override
  public void renderPart(AbstractAnimatedWidget entity, double x, double y, double z, float yaw, float partialTicks)
  {
    renderShadow((CylinderCarver)entity, x, y, z, yaw, partialTicks);
  }
}
