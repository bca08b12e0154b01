/*
 * Fills a table mapping each Category4 ordinal to a case number from 1 to 3; any constant not
 * listed keeps 0.
 */
package unnamed;

final class EnumSwitchMap7 {
    static final int[] ordinalMap;
    private static final String classId = "CL_00002535";
    static {
        ordinalMap = new int[Category4.values().length];
        // Each write is guarded separately, so a missing constant leaves its slot at 0 instead of
        // failing class initialization.
        try {
            ordinalMap[Category4.PRIMARY.ordinal()] = 1;
        } catch (final NoSuchFieldError ignored) { }
        try {
            ordinalMap[Category4.SECONDARY.ordinal()] = 2;
        } catch (final NoSuchFieldError ignored) { }
        try {
            ordinalMap[Category4.TERTIARY.ordinal()] = 3;
        } catch (final NoSuchFieldError ignored) { }
    }
}
