package unnamed;

/**
 * Break and place sounds decode the same encoded text, so both return equal strings.
 */
final class TitledLabel extends RangeValue
{
    private static final String ResourceLocation3 = "CL_00002133";

    TitledLabel(String name, float min, float max)
    {
        super(name, min, max);
    }

    @Override
    public String getTitle()
    {
        return StringDecoder.decode("YzcyM2FlMWQ3OWYyOTYxYzQyY2M3ZTA0NzQzM2Q1Y2I0SOSC");
    }

    @Override
    public String getDisplayText()
    {
        return StringDecoder.decode("YzcyM2FlMWQ3OWYyOTYxYzQyY2M3ZTA0NzQzM2Q1Y2I0SOSC");
    }

    @Override
    public String getDescription()
    {
        return StringDecoder.decode("OGRkMTYxYjUyMzQ0YmI2MzQ1YzY2ODJjNmEwNDVjYTMwMjEwYjBlSOSC");
    }
}
