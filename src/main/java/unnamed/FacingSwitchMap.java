package unnamed;

/**
 * Switch table of the furnace block (BiomeDecorator) over the horizontal facings: 1 west, 2 east,
 * 3 north, 4 south (the side the particles show on); the vertical facings stay 0.
 */
final class FacingSwitchMap {
    static final int[] FACING_CASES = new int[Direction.values().length];
    /** The same table under the name the fortress crossing (VillageHousePiece4) reads. */
    static final int[] BY_ORDINAL = FACING_CASES;

    static {
        FACING_CASES[Direction.WEST.ordinal()] = 1;
        FACING_CASES[Direction.EAST.ordinal()] = 2;
        FACING_CASES[Direction.NORTH.ordinal()] = 3;
        FACING_CASES[Direction.SOUTH.ordinal()] = 4;
    }
}
