package unnamed;

/**
 * A falling drop: thrown up a little, pulled down by its own gravity each tick and gone when its
 * time runs out, when it lands (half the time) or when it falls into a liquid or solid block.
 * The splash particle (MovingEntity) is one with lighter gravity. Values chosen for this build.
 */
public class SparkParticle extends JitteredBoxModel {
    /** Taken off the vertical motion each tick. */
    protected float gravity;
    /** Ticks left to live. */
    protected int lifetime;

    protected SparkParticle(World2 world, double x, double y, double z) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        this.motionX = this.anchorX * 0.3D;
        this.motionY = this.random.nextFloat() * 0.2F + 0.1F;
        this.motionZ = this.mass * 0.3D;
        this.red = this.green = this.blue = 1.0F;
        initAppearance();
        setSize(0.01F, 0.01F);
        // the smaller box keeps its corner: put it back around the point
        setPosition(x, y, z);
        this.gravity = 0.06F;
        this.lifetime = (int) (8.0D / (Math.random() * 0.8D + 0.2D));
    }

    /** One of the four drop frames of the particle sheet (row 1, from frame 19; chosen for this build). */
    protected void initAppearance() {
        setFrame(19 + this.random.nextInt(4));
    }

    @Override
    public void tick() {
        this.prevX = this.posX;
        this.prevY = this.posY;
        this.prevZ = this.posZ;
        this.motionY -= this.gravity;
        move(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.98D;
        this.motionY *= 0.98D;
        this.motionZ *= 0.98D;
        if (this.lifetime-- <= 0) {
            remove();
        }
        if (this.onGround) {
            if (this.random.nextBoolean()) {
                remove();
            }
            this.motionX *= 0.7D;
            this.motionZ *= 0.7D;
        }
        Material material = this.world.getBlockState(new Vec3(this.posX, this.posY, this.posZ)).getBlock().getMaterial();
        if (material == Material.TINTED || material.isSolid()) {
            remove();
        }
    }
}
