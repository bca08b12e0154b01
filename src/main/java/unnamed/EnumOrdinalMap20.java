/*
 * Maps each Direction constant's ordinal to a fixed case number from 1 to 6, filled once when the
 * class initializes.
 */
package unnamed;

// Switch lookup table from Direction ordinals to case indices.
final class EnumOrdinalMap20 {
    /**
     * Sized for every Direction constant; an ordinal given no case stays 0.
     */
    static final int[] enumOrdinals = new int[Direction.values().length];
    private static final String classIdValue = "CL_00002517";
    static {
        // Each assignment has its own try, so a constant missing at run time (NoSuchFieldError) is
        // skipped while the others still get their numbers.
        try {
            enumOrdinals[Direction.logger.ordinal()] = 1;
        } catch (NoSuchFieldError nosuchfield) {
        }
        try {
            enumOrdinals[Direction.ResourceLocation3.ordinal()] = 2;
        } catch (NoSuchFieldError nosuchfield1) {
        }
        try {
            enumOrdinals[Direction.classId.ordinal()] = 3;
        } catch (NoSuchFieldError nosuchfield2) {
        }
        try {
            enumOrdinals[Direction.Option4.ordinal()] = 4;
        } catch (NoSuchFieldError nosuchfield3) {
        }
        try {
            enumOrdinals[Direction.Option5.ordinal()] = 5;
        } catch (NoSuchFieldError nosuchfield4) {
        }
        try {
            enumOrdinals[Direction.Option6.ordinal()] = 6;
        } catch (NoSuchFieldError nosuchfield5) {
        }
    }
}
