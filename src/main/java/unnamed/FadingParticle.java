package unnamed;

public class FadingParticle extends JitteredBoxModel
{
    private static final String __OBFID = "CL_00000933";

    protected FadingParticle(World2 worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed)
    {
        super(worldIn, x, y, z, 0.0D, 0.0D, 0.0D);
        this.anchorX *= 0.30000001192092896D;
        this.depth = Math.random() * 0.20000000298023224D + 0.10000000149011612D;
        this.mass *= 0.30000001192092896D;
        this.red = 1.0F;
        this.green = 1.0F;
        this.blue = 1.0F;
        this.setIndex(19);
        this.setSize(0.01F, 0.01F);
        // Lifetime in ticks: the divisor lies in [0.2, 1.0), so the cast gives 8 to 40.
        this.tickLimit = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
        this.minSize = 0.0F;
        // The passed speeds become the starting motion.
        this.anchorX = xSpeed;
        this.depth = ySpeed;
        this.mass = zSpeed;
    }

    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void tick()
    {
        this.prevX = this.posX;
        this.prevY = this.posY;
        this.prevZ = this.posZ;
        this.depth -= this.minSize;
        // Moves before damping, so the first step uses the full starting speed.
        this.move(this.anchorX, this.depth, this.mass);
        this.anchorX *= 0.9800000190734863D;
        this.depth *= 0.9800000190734863D;
        this.mass *= 0.9800000190734863D;
        // i grows as tickLimit falls: at 40, i is 20 and the size is 0.02; at 8, i is 52 and the
        // size is 0.052, while the index cycles 19 to 22.
        int i = 60 - this.tickLimit;
        float f = (float)i * 0.001F;
        this.setSize(f, f);
        this.setIndex(19 + i % 4);

        // The old value is compared, so removal comes one tick after reaching zero.
        if (this.tickLimit-- <= 0)
        {
            this.remove();
        }
    }
}
