/*
 * Maps each ActionState and Facing constant, by ordinal, to a fixed number from 1 upward so code
 * can branch on stable values; slots stay 0 for constants not listed.
 */
package unnamed;

final class EnumOrdinalMaps3 {
    private static final String ID = "CL_00001959";
    /**
     * Indexed by Facing ordinal, giving FRONT 1, SIDE 2 and BACK 3; filled after typeOrdinalMap.
     */
    static final int[] kindOrdinalMap;

    /**
     * Sized to ActionState.values().length so every ordinal is a valid index, e.g. STOPPED gives
     * 5.
     */
    static final int[] typeOrdinalMap = new int[ActionState.values().length];

    static {
        // Each assignment has its own try, so a constant absent at run time leaves only its slot
        // at 0.
        try {
            typeOrdinalMap[ActionState.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            typeOrdinalMap[ActionState.STARTING.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            typeOrdinalMap[ActionState.RUNNING.ordinal()] = 3;
        } catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            typeOrdinalMap[ActionState.PAUSED.ordinal()] = 4;
        } catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            typeOrdinalMap[ActionState.STOPPED.ordinal()] = 5;
        } catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        kindOrdinalMap = new int[Facing.values().length];
        try {
            kindOrdinalMap[Facing.FRONT.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            kindOrdinalMap[Facing.SIDE.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            kindOrdinalMap[Facing.BACK.ordinal()] = 3;
        } catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
    }
}
