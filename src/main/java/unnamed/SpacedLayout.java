/*
 * Boat entity enlarged at construction, with fixed eye height, raised base attributes and a
 * brightness-derived offset.
 */
package unnamed;

public class SpacedLayout extends BoatEntity
{
    private static final String __OBFID = "CL_00001690";

    public SpacedLayout(World2 p_i1699_1_)
    {
        super(p_i1699_1_);
        // Size is six times the inherited width and height.
        setSize(this.width * 6.0F, this.height * 6.0F);
    }

    @Override
    public float getEyeHeight()
    {
        return 10.440001F;
    }

    @Override
    protected void initAttributes()
    {
        // Called first so the base values set below override inherited ones.
        super.initAttributes();
        getAttribute(Attributes.MAX_HEALTH).setBaseValue(100.0D);
        getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.5D);
        getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(50.0D);
    }

    @Override
    public float getOffset(Vec3 c) {
        // Centres brightness on zero: brightness 0.8 gives 0.3, 0.2 gives -0.3.
        return getBrightness(c) - 0.5f;
    }
}
