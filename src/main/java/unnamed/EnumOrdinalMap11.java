/*
 * Fills, once when the class loads, a table that maps TexGenCoord ordinals to fixed small
 * integers.
 */
package unnamed;

final class EnumOrdinalMap11
{
    private static final String classId = "CL_00002557";
    /**
     * Indexed by TexGenCoord ordinal: S, T, R, Q map to 1 to 4, and any other constant keeps 0.
     */
    static final int[] ordinalIndex = new int[TexGenCoord.values().length];
    
    static {
        // Each assignment has its own guard. A constant missing at run time throws
        // NoSuchFieldError, which leaves its slot at 0 and still lets the other constants be
        // mapped.
        try {
            EnumOrdinalMap11.ordinalIndex[TexGenCoord.S.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            EnumOrdinalMap11.ordinalIndex[TexGenCoord.T.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            EnumOrdinalMap11.ordinalIndex[TexGenCoord.R.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        try {
            EnumOrdinalMap11.ordinalIndex[TexGenCoord.Q.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError4) {}
    }
}
