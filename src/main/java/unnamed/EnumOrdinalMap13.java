/*
 * Builds three int arrays, each indexed by an enum constant's ordinal, that give every listed
 * constant a case number starting at 1. Each array is sized from its enum's values() and filled
 * once, in a static block, when the class loads. Ordinals that are never assigned stay 0. Each
 * store has its own try, so a constant missing at run time (NoSuchFieldError) leaves only that
 * slot at 0 while the others still fill.
 */
package unnamed;

// Ordinal lookup tables used by switch statements over these enums.
final class EnumOrdinalMap13 {
    /**
     * Direction constants get 1 to 6 in the order assigned below, so DOWN reads 1 and EAST reads
     * 6.
     */
    static final int[] levelOrdinals = new int[Direction.values().length]; private static final String CLASS_ID = "CL_00002103";

    static {
        try {
            levelOrdinals[Direction.DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}

        try {
            levelOrdinals[Direction.UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}

        try {
            levelOrdinals[Direction.NORTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}

        try {
            levelOrdinals[Direction.SOUTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}

        try {
            levelOrdinals[Direction.WEST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}

        try {
            levelOrdinals[Direction.EAST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
    /**
     * NORMAL reads 1 and SPECIAL reads 2, while any other Blocks3 constant reads 0.
     */
    static final int[] kindOrdinals = new int[Blocks3.values().length];

    static {
        try {
            kindOrdinals[Blocks3.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinals[Blocks3.SPECIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
    /**
     * Sizing from values().length keeps any BoolProperty ordinal in range, and HIDDEN reads 8.
     */
    static final int[] modeOrdinals = new int[BoolProperty.values().length];

    static {
        try {
            modeOrdinals[BoolProperty.ENABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinals[BoolProperty.DISABLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinals[BoolProperty.FORCED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinals[BoolProperty.INHERITED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinals[BoolProperty.TOGGLED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinals[BoolProperty.LOCKED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinals[BoolProperty.DEFAULT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinals[BoolProperty.HIDDEN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
