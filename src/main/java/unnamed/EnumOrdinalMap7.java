/*
 * Maps each Blocks5 constant's ordinal to a fixed index from 1 to 4, and ordinals left unassigned
 * stay 0. Each assignment is guarded separately, so a constant missing at run time only leaves its
 * own slot at 0.
 */
package unnamed;

final class EnumOrdinalMap7 {

    static final int[] ordinalToIndex = new int[Blocks5.values().length];

    private static final String logTag = "CL_00001955";

    static {
        try {
            ordinalToIndex[Blocks5.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            ordinalToIndex[Blocks5.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            ordinalToIndex[Blocks5.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            ordinalToIndex[Blocks5.FOURTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            ;
        }
    }
}
