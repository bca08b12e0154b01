package unnamed;

public class ScaledParticle2 extends JitteredBoxModel {
    float scale8;
    private static final String classId = "CL_00000913";

    protected ScaledParticle2(World2 worldIn, double xCoordIn, double yCoordIn, double zCoordIn,
                              double ix, double iy, double iz) {
        this(worldIn, xCoordIn, yCoordIn, zCoordIn, ix, iy, iz, 2.0F);
    }

    protected ScaledParticle2(World2 worldIn, double xCoordIn, double yCoordIn, double zCoordIn,
                              double ix, double iy, double iz, float sizeFactor) {
        super(worldIn, xCoordIn, yCoordIn, zCoordIn, 0.0D, 0.0D, 0.0D);
        width5 *= 0.01F;
        height5 *= 0.01F;
        depth5 *= 0.01F;
        height5 += 0.2D;
        // three sine waves a third of a period apart, driven by ix
        phaseA = MathUtil.sin(((float) ix + 0.0F) * (float) Math.PI * 2.0F) * 0.65F + 0.35F;
        phaseB = MathUtil.sin(((float) ix + 0.33333334F) * (float) Math.PI * 2.0F) * 0.65F + 0.35F;
        phaseC = MathUtil.sin(((float) ix + 0.6666667F) * (float) Math.PI * 2.0F) * 0.65F + 0.35F;
        this.baseScale *= 0.75F;
        this.baseScale *= sizeFactor;
        // With the default factor 2.0, scale8 is 1.5 times the inherited scale.
        this.scale8 = this.baseScale;
        this.segments = 6;
        this.widthFixed = false;
        this.setLifetime(64);
    }

    @Override
    public void render(VertexBufferWriter worldRendererIn, AbstractAnimatedWidget entityIn, float partialTicks,
                       float facingX, float facingZ, float facingYZ, float facingXY,
                       float facingXZ) {
        // Full size is reached once progress plus partialTicks hits 6/32 (0.1875); e.g. 0.1/6*32 ≈
        // 0.53.
        float growth = ((float) this.progress + partialTicks) / (float) this.segments * 32.0F;
        growth = MathUtil.clamp(growth, 0.0F, 1.0F);
        // scale8 keeps the full size, so rewriting baseScale every frame never compounds.
        this.baseScale = this.scale8 * growth;
        super.render(worldRendererIn, entityIn, partialTicks, facingX, facingZ, facingYZ, facingXY,
                facingXZ);
    }

    @Override
    public void tick() {
        this.cache = this.posX;
        this.limit = this.tag;
        this.prevPosZ = this.other;

        // Post-increment compares the old value, so with six segments finish runs on the seventh
        // tick.
        if (this.progress++ >= this.segments) {
            this.finish();
        }

        this.setDimensions(this.width5, this.height5, this.depth5);
        // limit holds tag from before setDimensions, so this compares tag across that call.
        if (this.tag == this.limit) {
            this.width5 *= 1.1D;
            this.depth5 *= 1.1D;
        }

        this.width5 *= 0.66F;
        this.height5 *= 0.66F;
        this.depth5 *= 0.66F;

        if (this.extended) {
            this.width5 *= 0.7F;
            this.depth5 *= 0.7F;
        }
    }
}
