/*
 * Translates each Direction constant's ordinal into a small case number, 1 to 4 for NORTH, SOUTH,
 * EAST and WEST, filled once when the class initialises.
 */
package unnamed;

final class OrdinalSwitchMap {
    /**
     * Indexed by ordinal; any other constant keeps the default 0.
     */
    static final int[] ordinalMap = new int[Direction.values().length];
    private static final String classId = "CL_00002050";

    static {
        try {
            OrdinalSwitchMap.ordinalMap[Direction.NORTH.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {}
        try {
            OrdinalSwitchMap.ordinalMap[Direction.SOUTH.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {}
        try {
            OrdinalSwitchMap.ordinalMap[Direction.EAST.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) {}
        try {
            OrdinalSwitchMap.ordinalMap[Direction.WEST.ordinal()] = 4;
        }
        catch (NoSuchFieldError e) {}
    }
}
