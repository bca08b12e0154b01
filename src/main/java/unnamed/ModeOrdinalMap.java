/*
 * Builds a table from Direction ordinals to fixed codes (NORTH 1, SOUTH 2, WEST 3, EAST 4, UP 5),
 * filled once when the class loads.
 */
package unnamed;

final class ModeOrdinalMap
{

    /**
     * Any Direction constant not assigned below keeps the array default of 0.
     */
    static final int[] directionOrdinals;
    private static final String __OBFID = "CL_00002049";


    static
    {
        directionOrdinals = new int[Direction.values().length];

        // Each store has its own try, so a constant missing at run time raises a NoSuchFieldError
        // that skips only that entry.
        try
        {
            ModeOrdinalMap.directionOrdinals[Direction.NORTH.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        try
        {
            ModeOrdinalMap.directionOrdinals[Direction.SOUTH.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        try
        {
            ModeOrdinalMap.directionOrdinals[Direction.WEST.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        try
        {
            ModeOrdinalMap.directionOrdinals[Direction.EAST.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        try
        {
            ModeOrdinalMap.directionOrdinals[Direction.UP.ordinal()] = 5;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }
    }

}
