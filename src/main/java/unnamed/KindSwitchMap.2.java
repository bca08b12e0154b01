/*
 * Maps each Kind constant's ordinal to a switch case number from 1 to 4; each store sits in its
 * own try so a constant absent at run time skips only its entry.
 */
package unnamed;

final class KindSwitchMap {
    /**
     * Slots for constants not set below stay 0.
     */
    static final int[] KIND_ORDINALS = new int[Kind.values().length];
    private static final String CLASS_ID = "CL_00001969";

    static {
        try {
            KIND_ORDINALS[Kind.ALPHA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            KIND_ORDINALS[Kind.BETA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            KIND_ORDINALS[Kind.GAMMA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            KIND_ORDINALS[Kind.DELTA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
