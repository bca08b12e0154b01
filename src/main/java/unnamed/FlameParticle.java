/*
 * Builds a flame particle: the constructor randomizes brightness and lifetime, tick() applies a
 * downward pull and damping through move() and counts the frame down, and buildBox() rescales
 * jitterScale from particleScale before drawing.
 */
package unnamed;

public class FlameParticle extends JitteredBoxModel {
  private static final String classId = "CL_00000925";

  protected FlameParticle(World2 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
    this(world, x, y, z, velocityX, velocityY, velocityZ, 1.0F);
  }

  protected FlameParticle(World2 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, float scale) {
    super(world, x, y, z, velocityX, velocityY, velocityZ);
    // The superclass values are cut to a tenth before the given velocity is added, so the passed
    // velocity dominates.
    this.anchorX *= 0.10000000149011612D;
    this.depth *= 0.10000000149011612D;
    this.mass *= 0.10000000149011612D;
    this.anchorX += velocityX;
    this.depth += velocityY;
    this.mass += velocityZ;
    float brightness = 1.0F - (float) (Math.random() * 0.30000001192092896D);
    this.red = brightness;
    this.green = brightness;
    this.blue = brightness;
    this.jitterScale *= 0.75F;
    this.jitterScale *= scale;
    this.particleScale = this.jitterScale;
    // A random value of 0 gives 40 ticks and one near 1 gives 8, before scale stretches it.
    this.maxAge = (int) (8.0D / (Math.random() * 0.8D + 0.2D));
    this.maxAge = (int) ((float) this.maxAge * scale);
    this.onGround = false;
  }

  /**
   * The base size is kept so buildBox can rescale jitterScale each frame without compounding.
   */
  float particleScale;
  // Its own lifetime in ticks, counted by age in tick().
  private int maxAge;

  @Override
  public void buildBox(VertexBufferWriter wr, AbstractAnimatedWidget entity, float partialTick, float z, float x, float y2, float z2, float x2) {
    // Full size is reached once age plus partialTick reaches maxAge/32. With maxAge 16, that is
    // after half a tick.
    float progress = ((float) this.age + partialTick) / (float) this.maxAge * 32.0F;
    progress = MathUtil.clamp(progress, 0.0F, 1.0F);
    this.jitterScale = particleScale * progress;
    super.buildBox(wr, entity, partialTick, z, x, y2, z2, x2);
  }

  @Override
  public void tick() {
    this.prevX = this.posX;
    this.prevY = this.posY;
    this.prevZ = this.posZ;

    // age advances by one each tick
    if (this.age++ >= this.maxAge) {
      this.setDead();
    }

    // With maxAge 16 and age 8, the frame is 7 - 4 = 3.
    this.setFrame(7 - this.age * 8 / this.maxAge);
    this.depth -= 0.03D;
    this.move(this.anchorX, this.depth, this.mass);
    this.anchorX *= 0.9900000095367432D;
    this.depth *= 0.9900000095367432D;
    this.mass *= 0.9900000095367432D;

    // On the ground, horizontal motion loses a further 30% each tick.
    if (this.onGround) {
      this.anchorX *= 0.699999988079071D;
      this.mass *= 0.699999988079071D;
    }
  }
}
