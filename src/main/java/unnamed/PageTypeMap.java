/*
 * Builds a table indexed by Direction ordinal that numbers DOWN, UP, NORTH, SOUTH, WEST and EAST
 * from 1 to 6; any direction not listed keeps the array's default of 0.
 */
package unnamed;

final class PageTypeMap {
    // Maps a direction's ordinal to its switch case number
    static final int[] switchMap = new int[Direction.values().length];
    private static final String classLabel = "CL_00002510";

    static {
        // Each assignment is tried on its own, so one absent constant does not stop the rest.
        try {
            switchMap[Direction.DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Direction.UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Direction.NORTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Direction.SOUTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Direction.WEST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Direction.EAST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
