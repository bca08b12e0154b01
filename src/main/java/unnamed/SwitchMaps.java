/*
 * Fills two int arrays, once during class initialization, indexed by enum ordinal, mapping each
 * listed Entity2 or Blocks constant to a fixed case number from 1 upward; unlisted constants keep
 * 0.
 */
package unnamed;

// Ordinal lookup tables used by switches over Entity2 and Blocks.
final class SwitchMaps {
    private static final String __OBFID = "CL_00002116";
    static final int[] kindMap;
    /**
     * Sized from Entity2.values() so every ordinal has a slot; for example VALUE_3 maps to 3
     * whatever its ordinal is.
     */
    static final int[] modeMap = new int[Entity2.values().length];

    static {
        // Each store has its own try, so a constant absent at run time throws NoSuchFieldError,
        // which is caught, leaving that slot 0 while later entries still get filled.
        try {
            modeMap[Entity2.VALUE_1.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}

        try {
            modeMap[Entity2.VALUE_2.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}

        try {
            modeMap[Entity2.VALUE_3.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}

        try {
            modeMap[Entity2.VALUE_4.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}

        try {
            modeMap[Entity2.VALUE_5.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}

        try {
            modeMap[Entity2.VALUE_6.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}

        try {
            modeMap[Entity2.VALUE_7.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}

        try {
            modeMap[Entity2.VALUE_8.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}

        try {
            modeMap[Entity2.VALUE_9.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}

        // Same rule for Blocks: BLOCK_1 through BLOCK_6 map to 1 through 6.
        kindMap = new int[Blocks.values().length];

        try {
            kindMap[Blocks.BLOCK_1.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}

        try {
            kindMap[Blocks.BLOCK_2.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}

        try {
            kindMap[Blocks.BLOCK_3.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}

        try {
            kindMap[Blocks.BLOCK_4.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}

        try {
            kindMap[Blocks.BLOCK_5.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}

        try {
            kindMap[Blocks.BLOCK_6.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
    }
}
