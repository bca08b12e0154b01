/*
 * Builds the table once, when the class loads, giving NORTH, SOUTH, WEST and EAST the labels 1 to
 * 4; any other Direction keeps the default 0.
 */
package unnamed;

// Maps Direction ordinals to the case labels of a switch statement.
final class EnumSwitchMap8 {

    static final int[] ordinalMap;
    private static final String classId = "CL_00001997";

    static {
        ordinalMap = new int[Direction.values().length];

        // Each entry has its own guard, so a constant that is absent at run time throws
        // NoSuchFieldError, which is swallowed, leaving that slot 0 while the rest still fill.
        try {
            ordinalMap[Direction.NORTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[Direction.SOUTH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[Direction.WEST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[Direction.EAST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
