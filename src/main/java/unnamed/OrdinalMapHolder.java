/*
 * Table from Direction ordinals to case numbers 1 to 6, filled once when the class loads; slots of
 * any other constants stay 0.
 */
package unnamed;

class OrdinalMapHolder {
    // Switch table: Direction ordinal to case number
    static final int[] ordinalMap = new int[Direction.values().length];

    static {
        // Each store has its own try, so a NoSuchFieldError for one missing constant leaves that
        // slot 0 and the rest still filled.
        try {
            ordinalMap[Direction.DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[Direction.UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[Direction.NORTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[Direction.SOUTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[Direction.WEST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[Direction.EAST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }

    }
}
