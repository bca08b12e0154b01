/*
 * Maps each PageFactory ordinal to a fixed case number: INT_PAGE gets 1, OFFSET_PAGE gets 2, and
 * every other constant stays 0.
 */
package unnamed;

final class EnumOrdinalMap23
{
    static final int[] ordinalMap = new int[PageFactory.values().length];
    private static final String classId = "CL_00002298";

    static
    {
        // A missing constant raises NoSuchFieldError, which is swallowed, so its slot stays 0.
        try
        {
            ordinalMap[PageFactory.INT_PAGE.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            ordinalMap[PageFactory.OFFSET_PAGE.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
