/*
 * Builds, once at class load, a table indexed by Category4 ordinal that gives ONE through FOUR the
 * values 1 to 4; any other slot stays 0.
 */
package unnamed;

// Maps Category4 ordinals to switch case indices.
final class EnumOrdinalMap21 {

    static final int[] ordinalMap = new int[Category4.values().length];
    private static final String classId = "CL_00002566";

    static {
        try {
            // A constant missing at run time throws NoSuchFieldError, which is caught so only that
            // slot stays 0 and the rest still fill.
            ordinalMap[Category4.ONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[Category4.TWO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[Category4.THREE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[Category4.FOUR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
