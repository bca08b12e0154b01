package unnamed;

/**
 * The flash of a firework burst (SwirlParticle): a large quad in the burst's colour that swells
 * and fades within a few ticks. Frame, size and lifetime chosen for this build.
 */
public class ParticleBurst2 extends JitteredBoxModel {
    private static final int LIFETIME = 4;

    public ParticleBurst2(World2 world, double x, double y, double z) {
        super(world, x, y, z);
        setFrame(32);
        // drawn see-through, without depth writes
        setProgress(0.6F);
    }

    @Override
    public void buildBox(VertexBufferWriter buffer, AbstractAnimatedWidget viewer, float partialTicks, float x, float y, float z, float offsetX, float offsetZ) {
        float life = (this.age + partialTicks) / LIFETIME;
        this.jitterScale = 7.0F * MathUtil.sin(Math.min(life, 1.0F) * (float) Math.PI * 0.5F + 0.1F);
        this.progress = 0.6F - Math.min(life, 1.0F) * 0.5F;
        super.buildBox(buffer, viewer, partialTicks, x, y, z, offsetX, offsetZ);
    }

    @Override
    public void tick() {
        this.prevX = this.posX;
        this.prevY = this.posY;
        this.prevZ = this.posZ;
        if (this.age++ >= LIFETIME) {
            remove();
        }
    }
}
