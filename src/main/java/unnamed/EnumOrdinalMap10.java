/*
 * Builds, once at class load, a table indexed by Direction ordinal so a switch can map each
 * direction to case 1 through 6; any unset slot stays 0.
 */
package unnamed;

// Switch lookup table mapping Direction ordinals to case numbers.
final class EnumOrdinalMap10
{
    static final int[] logger;
    private static final String classId = "CL_00002037";
    
    static {
        // Sized to the full Direction count so every ordinal is a valid index.
        logger = new int[Direction.values().length];
        // Each store has its own try, so a Direction constant missing at run time
        // (NoSuchFieldError) leaves just that slot at 0, e.g. EAST still gets 6.
        try {
            EnumOrdinalMap10.logger[Direction.DOWN.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            EnumOrdinalMap10.logger[Direction.UP.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            EnumOrdinalMap10.logger[Direction.NORTH.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        try {
            EnumOrdinalMap10.logger[Direction.SOUTH.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError4) {}
        try {
            EnumOrdinalMap10.logger[Direction.WEST.ordinal()] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError5) {}
        try {
            EnumOrdinalMap10.logger[Direction.EAST.ordinal()] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError6) {}
    }
}
