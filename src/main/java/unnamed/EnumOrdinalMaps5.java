/*
 * Builds two tables that map enum ordinals to small case numbers, filled once when the class
 * initializes. Each entry is set in its own try block, so a constant that cannot be resolved
 * leaves its slot at zero while the remaining entries still get filled.
 */
package unnamed;

/**
 * Ordinal lookup tables used by switch statements over {@link SwitchMode} and {@link SwitchKind}.
 */
final class EnumOrdinalMaps5 {
    static final int[] modeSwitchMap;
    /**
     * Sized by the enum's constant count, so every ordinal has a slot; constants not listed below
     * stay 0.
     */
    static final int[] kindSwitchMap = new int[SwitchKind.values().length];
    private static final String logger = "CL_00001970";

    static {
        try {
            // For example, THIRD maps to 1, so a switch on kindSwitchMap[kind.ordinal()] takes
            // case 1.
            kindSwitchMap[SwitchKind.THIRD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kindSwitchMap[SwitchKind.FOURTH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kindSwitchMap[SwitchKind.FIFTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            kindSwitchMap[SwitchKind.SIXTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        modeSwitchMap = new int[SwitchMode.values().length];
        try {
            modeSwitchMap[SwitchMode.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeSwitchMap[SwitchMode.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modeSwitchMap[SwitchMode.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modeSwitchMap[SwitchMode.FOURTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
