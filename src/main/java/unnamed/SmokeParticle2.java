package unnamed;

public class SmokeParticle2 extends JitteredBoxModel {
    private static final String ID = "CL_00000929";

    protected SmokeParticle2(World2 world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(world, x, y, z, xSpeed, ySpeed, zSpeed);
        float scale = this.random.nextFloat() * 0.1F + 0.2F;
        this.sizeX = scale;
        this.sizeY = scale;
        this.sizeZ = scale;
        this.setAge(0);
        this.setVelocity(0.02F, 0.02F);
        this.speed *= this.random.nextFloat() * 0.6F + 0.5F;
        this.anchorX *= (double) 0.02F;
        this.depth *= (double) 0.02F;
        this.mass *= (double) 0.02F;
        // The divisor falls in [0.2, 1.0), so after truncation the lifetime runs from 20 to 100
        // ticks.
        this.maxAge = (int) (20.0 / (Math.random() * 0.8 + 0.2));
        this.alive = true;
    }

    @Override
    public void tick() {
        this.originXCopy = this.originX;
        this.centerY = this.originY;
        this.offsetX = this.width;
        this.setShape(this.anchorX, this.depth, this.mass);
        this.anchorX *= 0.99;
        this.depth *= 0.99;
        this.mass *= 0.99;
        // The post-decrement tests the old value, so removal comes one tick after the count
        // reaches zero.
        if (this.maxAge-- <= 0) {
            this.remove();
        }

    }
}
