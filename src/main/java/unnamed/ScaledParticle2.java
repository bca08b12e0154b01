/*
 * A short-lived particle gets a colour from three phase-shifted sine waves of ix, a drawn size
 * that ramps from zero to full early in its life, and motion that is damped every tick. The
 * constructor sets motion, colour and size; tick moves it and counts its lifetime; buildBox scales
 * the size before the parent draws it.
 */
package unnamed;

public class ScaledParticle2 extends JitteredBoxModel {
    float scale8;
    private static final String classId = "CL_00000913";

    protected ScaledParticle2(World2 worldIn, double xCoordIn, double yCoordIn, double zCoordIn,
                              double ix, double iy, double iz) {
        // The default sizeFactor of 2.0 leaves jitterScale at 0.75 × 2 = 1.5 times the parent's
        // value.
        this(worldIn, xCoordIn, yCoordIn, zCoordIn, ix, iy, iz, 2.0F);
    }

    protected ScaledParticle2(World2 worldIn, double xCoordIn, double yCoordIn, double zCoordIn,
                              double ix, double iy, double iz, float sizeFactor) {
        super(worldIn, xCoordIn, yCoordIn, zCoordIn, 0.0D, 0.0D, 0.0D);
        anchorX *= 0.01F;
        depth *= 0.01F;
        mass *= 0.01F;
        // Only depth gets the fixed 0.2 added after the scaling by a hundredth.
        depth += 0.2D;
        // three sine waves a third of a period apart, driven by ix
        red = MathUtil.sin(((float) ix + 0.0F) * (float) Math.PI * 2.0F) * 0.65F + 0.35F;
        // For example, ix = 0.25 gives red 1.0, with green and blue both 0.025.
        green = MathUtil.sin(((float) ix + 0.33333334F) * (float) Math.PI * 2.0F) * 0.65F + 0.35F;
        blue = MathUtil.sin(((float) ix + 0.6666667F) * (float) Math.PI * 2.0F) * 0.65F + 0.35F;
        this.jitterScale *= 0.75F;
        this.jitterScale *= sizeFactor;
        this.scale8 = this.jitterScale;
        this.tickLimit = 6;
        this.setIndex(64);
    }

    @Override
    public void buildBox(VertexBufferWriter worldRendererIn, AbstractAnimatedWidget entityIn, float partialTicks,
                       float facingX, float facingZ, float facingYZ, float facingXY,
                       float facingXZ) {
        // With tickLimit 6, growth reaches 1 once tick plus partialTicks passes 6 / 32 = 0.1875.
        float growth = ((float) this.tick + partialTicks) / (float) this.tickLimit * 32.0F;
        growth = MathUtil.clamp(growth, 0.0F, 1.0F);
        // scale8 keeps the full size, so rewriting jitterScale every frame never compounds.
        this.jitterScale = this.scale8 * growth;
        super.buildBox(worldRendererIn, entityIn, partialTicks, facingX, facingZ, facingYZ, facingXY,
                facingXZ);
    }

    @Override
    public void tick() {
        this.prevX = this.posX;
        this.prevY = this.posY;
        this.prevZ = this.posZ;

        // The post-increment compares the old count, and move still runs on the tick that calls
        // remove.
        if (this.tick++ >= this.tickLimit) {
            this.remove();
        }

        this.move(this.anchorX, this.depth, this.mass);
        // prevY holds posY from before the move, so this compares posY across that call.
        if (this.posY == this.prevY) {
            // Here the net factor on anchorX and mass is 1.1 × 0.66 = 0.726.
            this.anchorX *= 1.1D;
            this.mass *= 1.1D;
        }

        this.anchorX *= 0.66F;
        this.depth *= 0.66F;
        this.mass *= 0.66F;

        if (this.onGround) {
            // On the ground, anchorX and mass shrink to 0.66 × 0.7 = 0.462 of their value.
            this.anchorX *= 0.7F;
            this.mass *= 0.7F;
        }
    }
}
