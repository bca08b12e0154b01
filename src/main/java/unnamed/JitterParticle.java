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

        // If both the x and z spread are zero, then scale down the x and z motion
        if (xSpreadIn == 0.0D && zSpreadIn == 0.0D) {
            this.anchorX *= 0.10000000149011612D;
            this.mass *= 0.10000000149011612D;
        }

        this.jitterScale *= 0.75F;
        // The divisor lies in [0.2, 1.0), so the lifetime is always between 8 and 40 and never zero.
        this.tickLimit = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
    }

    @Override
    public void buildBox(VertexBufferWriter buffer, AbstractAnimatedWidget entity, float partialTicks, float rotX, float rotZ,
        float rotYZ, float rotXY, float rotXZ) {
        MathUtil.clamp((this.tick + partialTicks) / this.tickLimit * 32.0F, 0.0F, 1.0F);

        // Generate the geometry
        super.buildBox(buffer, entity, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
    }

    @Override
    public void tick() {
        // Save the current values
        this.prevX = this.posX;
        // Saved before moving, so the later comparison shows whether posY changed during this
        // update.
        this.prevY = this.posY;
        this.prevZ = this.posZ;

        // Advance the age and remove the particle once it passes its lifetime
        if (this.tick++ >= this.tickLimit) {
            // The check uses the age before the increment, so it reaches lifetime + 1 before the
            // particle goes.
            remove();
        }

        // Set the sheet cell from the base value and the elapsed part of the lifetime
        this.setIndex(this.maxAge + (7 - this.tick * 8 / this.tickLimit));

        // Increase the depth
        this.depth += 0.004D;

        // Move by the particle's motion
        this.move(this.anchorX, this.depth, this.mass);

        // If the Y value did not change, then increase the x and z motion
        if (this.posY == this.prevY) {
            // Together with the 0.96 shrink, this gives a net gain of 1.1 × 0.96 = 1.056 per
            // update.
            this.anchorX *= 1.1D;
            this.mass *= 1.1D;
        }

        // Slow the motion
        this.anchorX *= 0.9599999785423279D;
        this.depth *= 0.9599999785423279D;
        this.mass *= 0.9599999785423279D;

        // Slow the x and z motion further while on the ground
        if (this.onGround) {
            this.anchorX *= 0.699999988079071D;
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
