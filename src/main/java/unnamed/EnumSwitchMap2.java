/*
 * Builds, once at class load, a table from each Category constant's ordinal to a case label from 1
 * to 4. Each slot is set in its own try block, so a constant that no longer exists is skipped and
 * its slot keeps the default 0.
 */
package unnamed;

final class EnumSwitchMap2
{
    // Maps each Category constant's ordinal to its switch case label
    static final int[] ORDINAL_MAP = new int[Category.values().length];
    private final static String VIOLATION_ID = "CL_00001999";

    static
    {
        // Catching NoSuchFieldError per constant lets the remaining slots still fill if one
        // constant is gone.
        try
        {
            ORDINAL_MAP[Category.PRIMARY.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            ORDINAL_MAP[Category.SECONDARY.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            ORDINAL_MAP[Category.TERTIARY.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            ORDINAL_MAP[Category.QUATERNARY.ordinal()] = 4;
        }
        catch (NoSuchFieldError e) {}
    }
}
