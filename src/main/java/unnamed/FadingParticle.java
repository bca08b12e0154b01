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
        this.centerY = 1.0F;
        this.offsetX = 1.0F;
        this.originX = 1.0F;
        this.setSprite(19);
        this.setScale(0.01F, 0.01F);
        // The divisor lies in [0.2, 1.0), so lifetime starts between 8 and 40 ticks.
        this.lifetime = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
        this.originXCopy = 0.0F;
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
        this.previousX = this.currentX;
        this.previousY = this.originY;
        this.previousWidth = this.width;
        this.depth -= this.originXCopy;
        this.applyDrag(this.anchorX, this.depth, this.mass);
        this.anchorX *= 0.9800000190734863D;
        this.depth *= 0.9800000190734863D;
        this.mass *= 0.9800000190734863D;
        // This grows as lifetime counts down; a lifetime of 40 gives 20 and a scale of 0.02. It
        // stays positive, so the sprite cycles through 19 to 22.
        int i = 60 - this.lifetime;
        float f = (float)i * 0.001F;
        this.setScale(f, f);
        this.setSprite(19 + i % 4);

        // Because of the post-decrement, removal comes on the tick after lifetime reaches zero.
        if (this.lifetime-- <= 0)
        {
            this.remove();
        }
    }
}
