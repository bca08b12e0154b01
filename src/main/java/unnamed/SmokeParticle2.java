/*
 * Builds a small grey particle whose per-tick movement fades until a random lifetime expires.
 */
package unnamed;

public class SmokeParticle2 extends JitteredBoxModel {
    private static final String ID = "CL_00000929";

    protected SmokeParticle2(World2 world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(world, x, y, z, xSpeed, ySpeed, zSpeed);
        // One shade from 0.2 to 0.3 for all channels makes it grey.
        float scale = this.random.nextFloat() * 0.1F + 0.2F;
        this.red = scale;
        this.green = scale;
        this.blue = scale;
        this.setIndex(0);
        this.setSize(0.02F, 0.02F);
        this.jitterScale *= this.random.nextFloat() * 0.6F + 0.5F;
        // These three values are passed to move each tick.
        this.anchorX *= (double) 0.02F;
        this.depth *= (double) 0.02F;
        this.mass *= (double) 0.02F;
        // Math.random gives 0.2 to 1.0 in the divisor, so 20 to 100 ticks; 0.5 gives 33.
        this.tickLimit = (int) (20.0 / (Math.random() * 0.8 + 0.2));
    }

    @Override
    public void tick() {
        this.prevX = this.posX;
        this.prevY = this.posY;
        this.prevZ = this.posZ;
        this.move(this.anchorX, this.depth, this.mass);
        this.anchorX *= 0.99;
        this.depth *= 0.99;
        this.mass *= 0.99;
        // The old value is tested, so a limit of N removes it on tick N+1.
        if (this.tickLimit-- <= 0) {
            this.remove();
        }

    }
}
