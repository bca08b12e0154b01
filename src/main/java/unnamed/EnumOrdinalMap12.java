/*
 * Fills, once at class load, a table from four Direction ordinals to the numbers 1 through 4; any
 * other ordinal keeps the default 0.
 */
package unnamed;

// Switch lookup table mapping Direction ordinals to case numbers
final class EnumOrdinalMap12
{
    static final int[] ordinalMap = new int[Direction.values().length];
    private static final String classId = "CL_00002046";

    static
    {
        // A separate try for each store lets a constant that is missing at run time skip only its
        // own entry.
        try
        {
            ordinalMap[Direction.classId.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            ordinalMap[Direction.blueFactor.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            ordinalMap[Direction.directionC.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            ordinalMap[Direction.directionD.ordinal()] = 4;
        }
        catch (NoSuchFieldError e) {}

    }
}
