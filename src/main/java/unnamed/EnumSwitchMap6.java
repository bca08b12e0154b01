/*
 * Builds, once when the class loads, a lookup from a Direction's ordinal to a fixed case number
 * from 1 to 6, so code can pick a case by a Direction's ordinal without relying on the order of
 * the enum's constants.
 */
package unnamed;

// Maps Direction ordinals to switch case numbers.
final class EnumSwitchMap6 {
    /**
     * Sized by the enum's current constant count so any ordinal is a valid index; slots never
     * assigned stay 0.
     */
    static final int[] ordinalMap = new int[Direction.values().length];
    private static final String classTag = "CL_00002053";

    static {
        // Each assignment has its own catch, so a missing constant leaves just its slot at 0 and
        // the others are still filled.
        try {
            // DOWN always gets 1, whatever its ordinal is.
            EnumSwitchMap6.ordinalMap[Direction.DOWN.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            EnumSwitchMap6.ordinalMap[Direction.UP.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            EnumSwitchMap6.ordinalMap[Direction.NORTH.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        try {
            EnumSwitchMap6.ordinalMap[Direction.SOUTH.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError4) {}
        try {
            EnumSwitchMap6.ordinalMap[Direction.WEST.ordinal()] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError5) {}
        try {
            EnumSwitchMap6.ordinalMap[Direction.EAST.ordinal()] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError6) {}
    }
}
