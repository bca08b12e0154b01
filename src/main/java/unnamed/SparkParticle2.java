/*
 * A small gray particle that drifts upward, slows down and fades out. The constructor scales down
 * the motion set by the base class, adds the given velocity, picks a random dark shade, and sets
 * size and lifetime from `scale`. Each tick picks an animation frame from age, moves the particle,
 * then applies drag. `buildBox` recomputes `jitterScale` from `particleSize` before the base class
 * draws the quad.
 */
package unnamed;

public class SparkParticle2 extends JitteredBoxModel
{
    float particleSize;
    private static final String ID = "CL_00000924";
    
    private SparkParticle2(final World2 worldIn, final double posXIn, final double posYIn, final double posZIn, final double motionXIn, final double motionYIn, final double motionZIn) {
        this(worldIn, posXIn, posYIn, posZIn, motionXIn, motionYIn, motionZIn, 1.0f);
    }
    
    protected SparkParticle2(final World2 world, final double intX, final double intY, final double intZ, final double velX, final double velY, final double velZ, final float scale) {
        super(world, intX, intY, intZ, 0.0, 0.0, 0.0);
        this.motionX *= 0.10000000149011612;
        this.motionY *= 0.10000000149011612;
        this.motionZ *= 0.10000000149011612;
        this.motionX += velX;
        this.motionY += velY;
        this.motionZ += velZ;
        // `f` lies in [0, 0.3) and goes to all three channels, so the colour is always a dark
        // gray.
        final float f = (float)(Math.random() * 0.30000001192092896);
        this.red = f;
        this.green = f;
        this.blue = f;
        this.jitterScale *= 0.75f;
        this.jitterScale *= scale;
        // Keeps the full size, because `buildBox` overwrites `jitterScale` every frame.
        this.particleSize = this.jitterScale;
        // A random value of 0 gives 8/0.2 = 40 ticks and one near 1 gives 8 ticks, before scaling.
        this.maxAge = (int)(8.0 / (Math.random() * 0.8 + 0.2));
        this.maxAge = (int)(this.maxAge * scale);
        this.onGround = false;
    }
    
    @Override
    public void buildBox(final VertexBufferWriter buffer, final AbstractAnimatedWidget viewEntity, final float partialTicks, final float rotationX, final float rotationZ, final float rotationYZ, final float rotationXY, final float rotationXZ) {
        // grow from nothing to full size early in the particle's life
        final float f = MathUtil.clamp((this.age + partialTicks) / this.maxAge * 32.0f, 0.0f, 1.0f);
        this.jitterScale = this.particleSize * f;
        super.buildBox(buffer, viewEntity, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
    }
    
    @Override
    public void tick() {
        this.prevX = this.posX;
        // Records prevY before the move, so line 52 can tell whether the move changed it.
        this.prevY = this.posY;
        this.prevZ = this.posZ;
        // The post-increment tests the old age, and the rest of the tick still runs after
        // `markDead`.
        if (this.age++ >= this.maxAge) {
            this.markDead();
        }
        // The frame counts down from 7; with maxAge 16 and age 4, 7 - 32/16 = 5.
        this.setFrame(7 - this.age * 8 / this.maxAge);
        this.motionY += 0.004;
        this.move(this.motionX, this.motionY, this.motionZ);
        if (this.posY == this.prevY) {
            this.motionX *= 1.1;
            this.motionZ *= 1.1;
        }
        this.motionX *= 0.9599999785423279;
        this.motionY *= 0.9599999785423279;
        this.motionZ *= 0.9599999785423279;
        if (this.onGround) {
            this.motionX *= 0.699999988079071;
            this.motionZ *= 0.699999988079071;
        }
    }
    
    /**
     * The extra argument is discarded, and the scale becomes 1.
     */
    SparkParticle2(final World2 worldIn, final double posXIn, final double posYIn, final double posZIn, final double motionXIn, final double motionYIn, final double motionZIn, final Object ignored) {
        this(worldIn, posXIn, posYIn, posZIn, motionXIn, motionYIn, motionZIn);
    }

    // Its own lifetime in ticks, counted by age in tick().
    private int maxAge;
}
