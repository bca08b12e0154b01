package unnamed;

import java.util.Random;

public class JitterParticle extends JitteredBoxModel {

    /**
     * Shared random source for the initial spread
     */
    private static final Random random2 = new Random();
    
    /**
     * Base value passed to setAge on every update
     */
    private int maxAge = 128;
    
    private static final String CLASS_ID = "CL_00000926";

    /**
     * Initializes a new particle.
     * 
     * @param worldIn The world of the particle
     * @param xIn The x location of the particle
     * @param yIn The y location of the particle
     * @param zIn The z location of the particle
     * @param xSpreadIn The spread on the X axis
     * @param ySpreadIn The spread on the Y axis
     * @param zSpreadIn The spread on the Z axis
     */
    protected JitterParticle(World2 worldIn, double xIn, double yIn, double zIn, double xSpreadIn, double ySpreadIn, double zSpreadIn) {
        // The x and z spreads passed on are random values in (-0.5, 0.5]; xSpreadIn and zSpreadIn
        // are only tested for zero below.
        super(worldIn, xIn, yIn, zIn, 0.5D - random2.nextDouble(), ySpreadIn, 0.5D - random2.nextDouble());
        this.depth *= 0.20000000298023224D;

        // If both the x and z spread are zero, then scale down the scale and the mass
        if (xSpreadIn == 0.0D && zSpreadIn == 0.0D) {
            this.scale *= 0.10000000149011612D;
            this.mass *= 0.10000000149011612D;
        }

        this.spread *= 0.75F;
        // The divisor lies in [0.2, 1.0), so period is always between 8 and 40 and never zero.
        this.period = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
        this.stopped = false;
    }

    @Override
    public void renderParticle(VertexBufferWriter buffer, AbstractAnimatedWidget entity, float partialTicks, float rotX, float rotZ,
        float rotYZ, float rotXY, float rotXZ) {
        ParticleMath.lerp((this.angle + partialTicks) / this.period * 32.0F, 0.0F, 1.0F);

        // Generate the geometry
        super.renderParticle(buffer, entity, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
    }

    @Override
    public void saveOriginAndOffset() {
        // Save the current values
        this.originXCopy = this.originX;
        // Saved before setScale, so the later comparison shows whether originY changed during this
        // update.
        this.centerY = this.originY;
        this.offsetX = this.width;

        // Advance the angle and reset it once it reaches the period
        if (this.angle++ >= this.period) {
            // The check uses angle before the increment, so angle reaches period + 1 before it is
            // reset.
            resetAngle();
        }

        // Set the age from the base value and the elapsed part of the period
        this.setAge(this.maxAge + (7 - this.angle * 8 / this.period));

        // Increase the depth
        this.depth += 0.004D;

        // Apply the scale, depth and mass of the particle
        this.setScale(this.scale, this.depth, this.mass);

        // If the Y value did not change, then increase the mass and scale
        if (this.originY == this.centerY) {
            // Together with the 0.96 shrink, this gives a net gain of 1.1 × 0.96 = 1.056 per
            // update.
            this.scale *= 1.1D;
            this.mass *= 1.1D;
        }

        // Shrink the scale, depth and mass
        this.scale *= 0.9599999785423279D;
        this.depth *= 0.9599999785423279D;
        this.mass *= 0.9599999785423279D;

        // Shrink the scale and mass further while slowed
        if (this.slowed) {
            this.scale *= 0.699999988079071D;
            this.mass *= 0.699999988079071D;
        }
    }

    /**
     * Sets the base value used when updating the age.
     */
    public void setMaxAge(int maxAgeIn) {
        this.maxAge = maxAgeIn;
    }

}
