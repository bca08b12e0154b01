/*
 * Fills a lookup from each ProfileType ordinal to case numbers 1 through 6 once, at class load;
 * any ordinal left unmapped keeps the array default of 0.
 */
package unnamed;

final class ProfileTypeMap {

    // Maps ProfileType ordinals to switch case numbers
    static final int[] ORDINAL_TO_CASE = new int[ProfileType.values().length];
    private static final String CLASS_ID = "CL_00002067";

    static {
        // Each assignment has its own try, so a constant missing at run time skips only its own
        // entry and the rest are still filled.
        try {
            ORDINAL_TO_CASE[ProfileType.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_TO_CASE[ProfileType.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_TO_CASE[ProfileType.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_TO_CASE[ProfileType.FOURTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_TO_CASE[ProfileType.FIFTH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_TO_CASE[ProfileType.SIXTH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
