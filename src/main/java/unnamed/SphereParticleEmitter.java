/*
 * Spawns a burst of particles around a widget's centre on each update, keeping only random offsets
 * that fall inside a unit sphere. The constructor places the model at the source's vertical middle
 * and runs one update at once.
 */
package unnamed;

public class SphereParticleEmitter extends JitteredBoxModel {
    private AbstractAnimatedWidget sourceState;
    private int spawnCounter;
    private int spawnInterval;
    private ParticleType particleType;
    private static final String CLASS_ID = "CL_00002574";

    public SphereParticleEmitter(final World2 world, final AbstractAnimatedWidget source, final ParticleType particleType) {
        // The vertical centre is the source's originY plus half its height, the same centre used
        // for particle positions.
        super(world, source.centerX, source.getOffset().originY + source.height / 2.0f, source.centerZ, source.sizeX, source.sizeY, source.sizeZ);
        this.sourceState = source;
        this.spawnInterval = 3;
        this.particleType = particleType;
        // Produces the first burst immediately, leaving spawnCounter at 1.
        this.update();
    }

    @Override
    public void spawnParticle(final VertexBufferWriter writer, final AbstractAnimatedWidget source, final float x, final float y, final float z, final float scale, final float alpha, final float minV) {
    }

    @Override
    public void update() {
        // Sixteen tries per update; only points inside the sphere survive, so the burst size
        // varies.
        for (int i = 0; i < 16; ++i) {
            final double xOffset = this.random.nextFloat() * 2.0f - 1.0f;
            final double yOffset = this.random.nextFloat() * 2.0f - 1.0f;
            final double zOffset = this.random.nextFloat() * 2.0f - 1.0f;
            // only use offsets that lie inside the unit sphere
            if (xOffset * xOffset + yOffset * yOffset + zOffset * zOffset <= 1.0) {
                // Offsets are scaled by a quarter of the width, so a width of 2 spreads particles
                // up to 0.5 either side.
                final double xPos = this.sourceState.centerX + xOffset * this.sourceState.width / 4.0;
                final double yPos = this.sourceState.getOffset().originY + this.sourceState.height / 2.0f + yOffset * this.sourceState.height / 4.0;
                final double zPos = this.sourceState.centerZ + zOffset * this.sourceState.width / 4.0;
                // The offset also serves as velocity, with 0.2 added upward.
                this.particles.addParticle(this.particleType, false, xPos, yPos, zPos, xOffset, yOffset + 0.2, zOffset);
            }
        }
        ++this.spawnCounter;
        // The counter is not reset here, so emit runs on every update from the third onward.
        if (this.spawnCounter >= this.spawnInterval) {
            this.emit();
        }
    }

    @Override
    public int getType() {
        return 3;
    }
}
