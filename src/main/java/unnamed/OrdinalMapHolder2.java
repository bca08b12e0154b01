/*
 * Builds a table, once at class load, from Direction ordinals to case numbers 1 to 3. Slots not
 * set stay 0.
 */
package unnamed;

final class OrdinalMapHolder2 {

    // Lookup table from Direction ordinals to switch case numbers
    static final int[] ordinalMap = new int[Direction.values().length];
    private static final String CLASS_ID = "CL_00001993";

    static {
        // Each slot is guarded on its own, so a constant missing at run time leaves only its slot
        // at 0.
        try {
            ordinalMap[Direction.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[Direction.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[Direction.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }

}
