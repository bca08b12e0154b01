package unnamed;

// Maps Kind ordinals to the case labels used by switches over Kind.
final class KindSwitchMap
{
    static final int[] MAP = new int[Kind.values().length];
    private static final String CLASS_ID = "CL_00000548";

    static
    {
        // If a Kind constant is missing at run time, its slot stays 0 and class initialization
        // still succeeds.
        try
        {
            MAP[Kind.PRIMARY.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            MAP[Kind.SECONDARY.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            MAP[Kind.TERTIARY.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
