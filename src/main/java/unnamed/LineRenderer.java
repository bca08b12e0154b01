/*
 * Renders an entity and, when it has a leash holder, draws a two-strand sagging line from the
 * entity to that holder. The overloads that take ParticleEmitter or AbstractAnimatedWidget cast
 * their argument to AbstractGenome and forward to the AbstractGenome versions, so any other type
 * throws ClassCastException. renderLine first lets the superclass render, then calls drawLine,
 * which interpolates the holder's position and orientation and emits two vertex strips. Texture
 * lookups pass from getKey to getTexture to createModel to getEntityTexture.
 */
package unnamed;

public abstract class LineRenderer extends Config3 {
  private static final String CLASS_ID = "CL_00001015";

  public LineRenderer(BoxOutlineRenderer c, ModelBase c1, float f) {
   super(c, c1, f);
  }

  /**
   * Passes when the superclass accepts the entity and it is enabled, or otherwise when it is
   * visible and is the render context's current target.
   */
  protected boolean canRenderFrom(AbstractGenome c) {
    return (super.canRenderEntity(c) && c.isEnabled())
        || (c.isVisibleTo() && c == this.renderContext.target);
  }

  public boolean canRenderTo(AbstractGenome c, Selector c1, double d, double d1,
      double d2) {
    if (super.canSelect(c, c1, d, d1, d2)) {
      return true;
    }
    // When the superclass rejects the entity, it still passes if the selector matches its leash
    // holder's bounding box.
    if (c.getLeashHolder() != null) {
      return c1.matches(c.getLeashHolder().getBoundingBox());
    }
    return false;
  }

  public void renderLine(AbstractGenome c, double d, double d1, double d2, float f, float f1) {
    super.renderLine(c, d, d1, d2, f, f1);
    drawLine(c, d, d1, d2, f, f1);
  }

  public void renderAt(AbstractGenome c, float f) {
    int i = c.getPackedLight(f);
    // One light coordinate sits in the low 16 bits and the other above them; for 15728880
    // (0xF000F0), i1 and i2 are both 240.
    int i1 = i % 65536;
    int i2 = i / 65536;
    LightmapHelper.setLightmapCoords(LightmapHelper.LIGHTMAP, i1 / 1.0F, i2 / 1.0F);
  }

  private double lerp(double d, double d1, double d2) {
    // Linear interpolation: d2 = 0 gives d, d2 = 1 gives d1, and d2 = 0.5 gives the midpoint.
    return d + (d1 - d) * d2;
  }

  /**
   * Draws a two-stranded sagging line from the entity to its target, if it has one.
   */
  protected void drawLine(AbstractGenome c, double d, double d1, double d2, float f, float f1) {
    AbstractAnimatedWidget target = c.getLeashHolder();
    if (target != null) {
      // Lowers the start by half of how far the entity's height falls short of 1.6; height 0.6
      // gives d1 - 0.5.
      double d3 = d1 - (1.6 - c.height) * 0.5;
      IdRegistry c2 = IdRegistry.getInstance();
      VertexBufferWriter c3 = c2.getBuffer();
      // Yaw and pitch are interpolated with half the partial tick and then scaled by pi/180 into
      // radians.
      double d4 = lerp(target.prevYaw, target.yaw, f1 * 0.5F) * 0.01745329238474369;
      double d5 = lerp(target.prevPitch, target.pitch, f1 * 0.5F) * 0.01745329238474369;
      double cos = Math.cos(d4);
      double sin = Math.sin(d4);
      double sin1 = Math.sin(d5);
      // For an AbstractBoundsEntity holder the angles are ignored: x and z get no offset, and y
      // ends 0.25 above 0.7 of the eye height.
      if (target instanceof AbstractBoundsEntity) {
        cos = 0.;
        sin = 0.;
        sin1 = -1.;
      }
      double cos1 = Math.cos(d5);
      double d6 = lerp(target.prevX, target.posX, f1) - cos * .7 - sin * .5 * cos1;
      double d7 = lerp(target.prevY + target.getEyeHeight() * .7, target.posY + target.getEyeHeight() * .7,
          f1) - sin1 * .5 - .25;
      double d8 = lerp(target.prevZ, target.posZ, f1) - sin * .7 + cos * .5 * cos1;
      // Body yaw plus a quarter turn shifts the start sideways by 0.4 of the entity width; for
      // example, bodyYaw 0 gives d10 = 0 and d11 = 0.4 * width.
      double d9 = c.bodyYaw * 0.01745329238474369 + 1.5707963267948966D;
      double d10 = Math.cos(d9) * c.width * .4;
      double d11 = Math.sin(d9) * c.width * .4;
      double d12 = lerp(c.prevX, c.posX, f1) + d10;
      double d13 = lerp(c.prevY, c.posY, f1);
      double d14 = lerp(c.prevZ, c.posZ, f1) + d11;
      double d15 = d + d10;
      double d16 = d2 + d11;
      // These are deltas from the entity's interpolated world position to the end point, narrowed
      // to float, then added to the render-space start (d15, d3, d16).
      double d17 = (float) (d6 - d12);
      double d18 = (float) (d7 - d13);
      double d19 = (float) (d8 - d14);
      GlState.pushMatrix();
      GlState.enableBlend();
      GlState.disableTexture2D();
      int i = 1;
      double d20 = .025D;
      int i1 = 24;
      c3.setState(5);

      // 25 vertex pairs make 24 segments, and the colour alternates by index so the line shows
      // bands.
      for (int i2 = 0; i2 <= i1; i2++) {
        if (i2 % 2 == 0) {
          c3.setColor(.5F, .4F, .3F, 1.F);
        } else {
          c3.setColor(.35F, .28F, .21000001F, 1.F);
        }
        float f2 = i2 / (float) i1;
        // The height term d18*(f2*f2+f2)/2 is 0 at the start, 0.375*d18 at f2 = 0.5 and d18 at the
        // end, so it stays below a straight line; on top of it, a lift falls from about 1.458 at
        // i2 = 0 to 0.125 at i2 = 24.
        c3.addVertex(d15 + d17 * f2 + 0., d3 + d18 * (f2 * f2 + f2) * 0.5 + ((24.F - i2) / 18.F + .125F),
            d16 + d19 * f2);
        c3.addVertex(d15 + d17 * f2 + .025D,
            d3 + d18 * (f2 * f2 + f2) * 0.5 + ((24.F - i2) / 18.F + .125F) + .025D, d16 + d19 * f2);
      }

      c2.draw();
      c3.setState(5);

      // The second strip offsets each pair in y and z instead of x and y, which gives a crosswise
      // strand.
      for (int i2 = 0; i2 <= i1; i2++) {
        if (i2 % 2 == 0) {
          c3.setColor(.5F, .4F, .3F, 1.F);
        } else {
          c3.setColor(.35F, .28F, .21000001F, 1.F);
        }
        float f2 = i2 / (float) i1;
        c3.addVertex(d15 + d17 * f2 + 0.,
            d3 + d18 * (f2 * f2 + f2) * 0.5 + ((24.F - i2) / 18.F + .125F) + .025D, d16 + d19 * f2);
        c3.addVertex(d15 + d17 * f2 + .025D,
            d3 + d18 * (f2 * f2 + f2) * 0.5 + ((24.F - i2) / 18.F + .125F), d16 + d19 * f2 + .025D);
      }

      c2.draw();
      GlState.enableTexture2D();
      GlState.enableCull();
      // Pops the matrix pushed before drawing, after texturing and culling have been switched back
      // on.
      GlState.popMatrix();
    }
  }

  @Override
  protected boolean canRenderEntity(ParticleEmitter c) {
    // The cast requires an AbstractGenome.
    return canRenderFrom((AbstractGenome) c);
  }

  @Override
  public void renderLine(ParticleEmitter c, double d, double d1, double d2, float f, float f1) {
    renderLine((AbstractGenome) c, d, d1, d2, f, f1);
  }

  @Override
  protected boolean isNavigable(AbstractAnimatedWidget c) {
    return canRenderFrom((AbstractGenome) c);
  }

  @Override
  public void renderEntity(AbstractAnimatedWidget c, double d, double d1, double d2, float f, float f1) {
    renderLine((AbstractGenome) c, d, d1, d2, f, f1);
  }

  @Override
  public boolean canSelect(AbstractAnimatedWidget c, Selector c1, double d, double d1, double d2) {
    return canRenderTo((AbstractGenome) c, c1, d, d1, d2);
  }

  /** renderEntity under the name the enderman's renderer (JitterRenderer) overrides. */
  public void renderLine(AbstractAnimatedWidget c, double d, double d1, double d2, float f, float f1) {
    // Routes through renderEntity, which casts and reaches renderLine(AbstractGenome, ...), so
    // overriding either widget overload changes this path.
    renderEntity(c, d, d1, d2, f, f1);
  }

  /** The texture (getKey) under the name the enderman's renderer gives it by. */
  protected ResourceKey getTexture(AbstractAnimatedWidget c) {
    return createModel(c);
  }

  /** The texture under the name the magma cube's renderer gives it by. */
  protected ResourceKey createModel(AbstractAnimatedWidget c) {
    return getEntityTexture(c);
  }

  /** The texture under the name the blaze's renderer gives it by. */
  protected ResourceKey getEntityTexture(AbstractAnimatedWidget c) {
    // Returning null ends the texture chain, so a subclass must override one link to supply a
    // texture.
    return null;
  }

  /** Before the model is drawn: renderEntity(entity, partialTicks), the magma cube renderer's name. */
  @Override
  protected void beforeRender(ParticleEmitter c, float f) {
    // The default renderEntity only runs the superclass's beforeRender, so an override that skips
    // super drops that step.
    renderEntity(c, f);
  }

  protected void renderEntity(ParticleEmitter c, float f) {
    super.beforeRender(c, f);
  }

  @Override
  protected ResourceKey getKey(AbstractAnimatedWidget c) {
    // Starts the chain through getTexture, createModel and getEntityTexture.
    return getTexture(c);
  }
}
