package unnamed;

public class SpacedLayout extends BoatEntity
{
    private static final String __OBFID = "CL_00001690";

    public SpacedLayout(World2 p_i1699_1_)
    {
        super(p_i1699_1_);
        // Size is six times the inherited angle and lastAngle values.
        setSize(this.angle * 6.0F, this.lastAngle * 6.0F);
    }

    @Override
    public float getSpacing()
    {
        return 10.440001F;
    }

    @Override
    protected void initAttributes()
    {
        super.initAttributes();
        setTransform(Tuning.BASE_SCALE_A).scale(100.0D);
        setTransform(Tuning.LIMIT_B).scale(0.5D);
        setTransform(Tuning.FACTOR_C).scale(50.0D);
    }

    @Override
    public float getOffset(Vec3 c) {
        // A point 2.0 from baseOffset gives 1.5; closer than 0.5 it goes negative.
        return baseOffset.distanceTo(c) - 0.5f;
    }
}
