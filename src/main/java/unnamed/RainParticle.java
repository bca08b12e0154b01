/*
 * Renders a short-lived particle that shrinks, brightens and fades toward the inherited alpha as
 * its age nears a random lifetime. The constructor sets motion and lifetime, each render override
 * uses the same age fraction, and tick ages, moves and damps it.
 */
package unnamed;

public class RainParticle extends JitteredBoxModel {

	@SuppressWarnings("unused")
	private static final String CLASS_ID = "CL_00000907";
	
	private float baseScale;

	protected RainParticle(World2 world, double x, double y, double z, double vx, double vy, double vz) {
		super(world, x, y, z, vx, vy, vz);
		
		// Scales the start value by about 0.01 and adds the velocity; tick moves by these three
		// fields each step.
		positionX = positionX * 0.009999999776482582D + vx;
		positionY = positionY * 0.009999999776482582D + vy;
		positionZ = positionZ * 0.009999999776482582D + vz;
		
		// Jittered offsets are drawn from the random source but not applied
		double dx = x + (this.random.nextFloat() - this.random.nextFloat()) * 0.05F;
		double dy = y + (this.random.nextFloat() - this.random.nextFloat()) * 0.05F;
		double dz = z + (this.random.nextFloat() - this.random.nextFloat()) * 0.05F;
		
		this.baseScale = this.scale;
		this.red = this.green = this.blue = 1.0F;
		// Math.random() in [0,1) gives a divisor in [0.2,1.0), so the lifetime runs from 12 ticks
		// (8/~1.0 + 4) to 44 ticks (8/0.2 + 4).
		this.maxAge = (int)(8.0D / (Math.random() * 0.8D + 0.2D)) + 4;
		this.canCollide = true;
		this.setState(48);
	}
	
	@Override
	public void renderParticle(VertexBufferWriter writer, AbstractAnimatedWidget entity, float partialTicks, float x, float y, float z, float dx, float dy) {
        float f = ((float)this.age + partialTicks) / (float)this.maxAge;
        // Scale falls quadratically: at f = 0.5 it is 0.875 of baseScale, and at end of life it is
        // half.
        this.scale = this.baseScale * (1.0F - f * f * 0.5F);
		super.renderParticle(writer, entity, partialTicks, x, y, z, dx, dy);
	}

	@Override
	public int getBrightnessForRender(float partialTicks) {
        float f1 = ((float) this.age + partialTicks) / (float) this.maxAge;
        f1 = MathUtil.clamp(f1, 0.0F, 1.0F);

        int brightness = super.getBrightnessForRender(partialTicks);
        int lightmapX = brightness & 255;
        int lightmapY = brightness >> 16 & 255;
        // Adds up to 240 to the low byte as the particle ages, e.g. f1 = 0.5 adds 120; bits 16–23
        // are kept.
        lightmapX += (int) (f1 * 15.0F * 16.0F);

        if (lightmapX > 240) {
            lightmapX = 240;
        }

        return lightmapX | lightmapY << 16;
	}

	@Override
	public float getAlpha(float partialTicks) {
        float f1 = ((float) this.age + partialTicks) / (float) this.maxAge;
        f1 = MathUtil.clamp(f1, 0.0F, 1.0F);

        // Blends from fully opaque at age 0 to the inherited alpha at end of life.
        return super.getAlpha(partialTicks) * f1 + (1.0F - f1);
	}	

	@Override
	public void tick() {
		this.angleKey = this.limit;
		this.base = this.originY;
		this.cursor = this.width;
		if (this.age++ >= this.maxAge) {
			this.remove();
		}

		this.move(positionX, positionY, positionZ);
		// Motion shrinks by 4% per tick; on ground, horizontal motion loses a further 30%.
		this.positionX *= 0.9599999785423279D;
		this.positionY *= 0.9599999785423279D;
		this.positionZ *= 0.9599999785423279D;

		if (this.onGround) {
			this.positionX *= 0.699999988079071D;
			this.positionZ *= 0.699999988079071D;
		}
	}

}
