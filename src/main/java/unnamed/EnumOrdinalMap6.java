/*
 * Maps each listed BlendMode constant's ordinal to a fixed number from 1 to 5. Entries for any
 * other constant stay 0. Each assignment catches NoSuchFieldError, so a constant that is missing
 * at run time leaves its entry at 0 and does not stop class initialization.
 */
package unnamed;

final class EnumOrdinalMap6 {
    static final int[] ordinalMap;
    private static final String classId = "CL_00002099";

    static {
        ordinalMap = new int[BlendMode.values().length];

        try {
            ordinalMap[BlendMode.ResourceLocation3.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            ordinalMap[BlendMode.SECOND_MODE.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            ordinalMap[BlendMode.THIRD_MODE.ordinal()] = 3;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            ordinalMap[BlendMode.FOURTH_MODE.ordinal()] = 4;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            ordinalMap[BlendMode.FIFTH_MODE.ordinal()] = 5;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
    }
}
