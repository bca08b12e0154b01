/*
 * Maps each Status3 constant's ordinal to a fixed number, FIRST through FIFTH giving 1 to 5, in a
 * table filled once when the class loads. Each store has its own try that swallows
 * NoSuchFieldError, so a constant absent at run time leaves its slot at 0 while the rest still
 * fill.
 */
package unnamed;

final class PathNodeTypeLookup
{
    static final int[] pathTypeOrdinals = new int[Status3.values().length];
    private static final String __OBFID = "CL_00002296";
    static
    {
        try
        {
            pathTypeOrdinals[Status3.FIRST.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }
        try
        {
            pathTypeOrdinals[Status3.SECOND.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }
        try
        {
            pathTypeOrdinals[Status3.THIRD.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }
        try
        {
            pathTypeOrdinals[Status3.FOURTH.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }
        try
        {
            pathTypeOrdinals[Status3.FIFTH.ordinal()] = 5;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }
    }
}
