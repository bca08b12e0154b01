/*
 * A short-lived particle that starts with a damped copy of the given velocity, a random grey tint
 * and a size scaled by scale, with lifetime scaled the same way. Rendering grows the drawn size
 * from zero, while each tick moves it, fades red faster than green, damps velocity and pulls it
 * down.
 */
package unnamed;

public class BurstParticle extends JitteredBoxModel
{
    float particleAge;
    private static final String CLASS_ID = "CL_00000899";
    
    protected BurstParticle(final World2 world, final double x, final double y, final double z, final double dx, final double dy, final double dz) {
        this(world, x, y, z, dx, dy, dz, 1.0f);
    }
    
    protected BurstParticle(final World2 world, final double x, final double y, final double z, final double dx, final double dy, final double dz, float scale) {
        super(world, x, y, z, 0.0, 0.0, 0.0);
        // Whatever velocity the superclass set is cut to a tenth before 0.4 of dx, dy, dz is
        // added.
        this.anchorX *= 0.10000000149011612;
        this.depth *= 0.10000000149011612;
        this.mass *= 0.10000000149011612;
        this.anchorX += dx * 0.4;
        this.depth += dy * 0.4;
        this.mass += dz * 0.4;
        final float n = (float)(Math.random() * 0.30000001192092896 + 0.6000000238418579);
        this.red = n;
        this.green = n;
        this.blue = n;
        this.jitterScale *= 0.75f;
        this.jitterScale *= scale;
        // base scale, rescaled each frame in render
        this.particleAge = this.jitterScale;
        // The divisor lies in [0.6, 1.4), so the truncated lifetime is 4 to 10 ticks before
        // scaling.
        this.lifetime = (int)(6.0 / (Math.random() * 0.8 + 0.6));
        this.lifetime = (int)(this.lifetime * scale);
        this.onGround = false;
        this.setParticleTexture(65);
        this.tick();
    }
    
    @Override
    public void render(final VertexBufferWriter writer, final AbstractAnimatedWidget widget, final float time, final float x, final float y, final float z, final float xs, final float ys) {
        // Size reaches full after 1/32 of the lifetime: with lifetime 8, age 0 and time 0.25, n is
        // 1.
        final float n = (this.age + time) / this.lifetime * 32.0f;
        final float n2 = MathUtil.clamp(n, 0.0f, 1.0f);
        this.jitterScale = this.particleAge * n2;
        super.render(writer, widget, time, x, y, z, xs, ys);
    }
    
    @Override
    public void tick() {
        this.prevX = this.posX;
        this.prevY = this.posY;
        this.prevZ = this.posZ;
        // Age is compared before incrementing, and this tick's movement still runs after removal.
        if (this.age++ >= this.lifetime) {
            this.remove();
        }
        this.move(this.anchorX, this.depth, this.mass);
        this.green = (float)(this.green * 0.96);
        this.red = (float)(this.red * 0.9);
        this.anchorX *= 0.699999988079071;
        this.depth *= 0.699999988079071;
        this.mass *= 0.699999988079071;
        this.depth -= 0.019999999552965164;
        // On the ground, horizontal speed is damped twice, 0.49 per tick overall.
        if (this.onGround) {
            this.anchorX *= 0.699999988079071;
            this.mass *= 0.699999988079071;
        }
    }
}
