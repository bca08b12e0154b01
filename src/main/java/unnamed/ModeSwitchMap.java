/*
 * Holds the case number for each Mode ordinal (PRIMARY 1, SECONDARY 2, TERTIARY 3); any other Mode
 * keeps 0.
 */
package unnamed;

// Maps Mode ordinals to case indices for switch statements.
final class ModeSwitchMap {
    static final int[] MODE_ORDINALS = new int[Mode.values().length];
    private static final String CLASS_ID = "CL_00002075";

    static {
        try {
            MODE_ORDINALS[Mode.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MODE_ORDINALS[Mode.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MODE_ORDINALS[Mode.TERTIARY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
