/*
 * Builds a table from each Direction constant's ordinal to a small switch key: NORTH 1, SOUTH 2,
 * EAST 3, WEST 4, with any other direction left at 0. Each store sits in its own try, so a
 * NoSuchFieldError for one constant leaves only that entry unset.
 */
package unnamed;

final class EnumOrdinalMap14 {
    static final int[] ordinalMap;
    private static final String ID = "CL_00001968";

    static {
        // The array is sized to all Direction values, so any constant's ordinal is a valid index.
        ordinalMap = new int[Direction.values().length];
        try {
            EnumOrdinalMap14.ordinalMap[Direction.NORTH.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            EnumOrdinalMap14.ordinalMap[Direction.SOUTH.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            EnumOrdinalMap14.ordinalMap[Direction.EAST.ordinal()] = 3;
        } catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            EnumOrdinalMap14.ordinalMap[Direction.WEST.ordinal()] = 4;
        } catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
    }
}
