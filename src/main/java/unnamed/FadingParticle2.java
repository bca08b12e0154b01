/*
 * A particle with a random size and lifetime that shrinks quadratically as it ages and draws at
 * full light. Each tick it may spawn a TRAIL particle, less often as it ages, then lowers depth
 * and damps anchorX, depth and mass.
 */
package unnamed;

public class FadingParticle2 extends JitteredBoxModel {
    private float maxSize;
    private static final String CLASS_ID = "CL_00000912";

    protected FadingParticle2(World2 world, double x, double y, double z) {
        super(world, x, y, z, 0.0, 0.0, 0.0);
        anchorX *= 0.800000011920929;
        depth *= 0.800000011920929;
        mass *= 0.800000011920929;
        // This replaces the scaled depth with a random value in [0.05, 0.45).
        depth = random.nextFloat() * 0.4f + 0.05f;
        red = 1.0f;
        green = 1.0f;
        blue = 1.0f;
        jitterScale *= random.nextFloat() * 2.0f + 0.2f;
        maxSize = jitterScale;
        // The divisor lies in [0.2, 1.0), so lifetime is 16 to 80 ticks; 0.5 gives 32.
        lifetime = (int) (16.0 / (Math.random() * 0.8 + 0.2));
        setState(49);
    }

    @Override
    public int getPackedLight(float partialTicks) {
        MathUtil.clamp((this.age + partialTicks) / this.lifetime, 0.0f, 1.0f);
        // Sets the low byte to 240 and keeps only bits 16–23 of the inherited value.
        return 240 | (super.getPackedLight(partialTicks) >> 16 & 255) << 16;
    }

    @Override
    public float getBrightness(float partialTicks) {
        return 1.0f;
    }

    @Override
    public void render(VertexBufferWriter writer, AbstractAnimatedWidget widget, float partialTicks, float originX,
                       float originY, float originZ, float fromX, float fromZ) {
        float f = ((float) this.age + partialTicks) / (float) this.lifetime;
        // At f = 0.5 the size is 0.75 × maxSize, reaching zero at the end of life.
        jitterScale = maxSize * (1.0f - f * f);
        super.render(writer, widget, partialTicks, originX, originY, originZ, fromX, fromZ);
    }

    @Override
    public void tick() {
        prevX = posX;
        prevY = posY;
        prevZ = posZ;
        // The old age is compared, and the rest of the tick still runs after remove().
        if (age++ >= lifetime) {
            remove();
        }
        float f = (float) age / (float) lifetime;
        // The spawn chance is 1 − f, so at age 8 of 16 it is one half.
        if (random.nextFloat() > f) {
            world.spawnParticle(ParticleType.TRAIL, posX, posY, posZ, anchorX, depth, mass, new int[0]);
        }
        depth -= 0.03;
        setSizes(anchorX, depth, mass);
        anchorX *= 0.9990000128746033;
        depth *= 0.9990000128746033;
        mass *= 0.9990000128746033;
        if (onGround) {
            anchorX *= 0.699999988079071;
            mass *= 0.699999988079071;
        }
    }
}
