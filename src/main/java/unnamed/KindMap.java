/*
 * Filled once at class load, this table turns an AreaType ordinal into its case label, from 1 to
 * 6.
 */
package unnamed;

/**
 * The case numbers DoubleStatePacket switches on, by AreaType ordinal.
 */
final class KindMap {
    /**
     * Sized to every AreaType constant, so a constant left unset reads 0.
     */
    static final int[] kindCases = new int[AreaType.values().length];

    static {
        kindCases[AreaType.SET_SIZE.ordinal()] = 1;
        kindCases[AreaType.LERP_SIZE.ordinal()] = 2;
        kindCases[AreaType.SET_CENTER.ordinal()] = 3;
        kindCases[AreaType.SET_WARNING_TIME.ordinal()] = 4;
        kindCases[AreaType.SET_WARNING_BLOCKS.ordinal()] = 5;
        kindCases[AreaType.INITIALIZE.ordinal()] = 6;
    }
}
