package unnamed;

/**
 * Switch table of the furnace block (BiomeDecorator) over the horizontal facings: 1 west, 2 east,
 * 3 north, 4 south (the side the particles show on); the vertical facings stay 0.
 */
final class FacingSwitchMap {
    static final int[] FACING_CASES = new int[Direction.values().length];
    /** The same table under the name the fortress crossing (VillageHousePiece4) reads. */
    static final int[] BY_ORDINAL = FACING_CASES;

    /** The facing's index (0 down, 1 up, 2 north, 3 south, 4 west, 5 east): the skull block's bounds switch. */
    static final int[] CASES = new int[Direction.values().length];

    static {
        for (Direction d : Direction.values()) {
            CASES[d.ordinal()] = d.getIndex();
        }
        FACING_CASES[Direction.WEST.ordinal()] = 1;
        FACING_CASES[Direction.EAST.ordinal()] = 2;
        FACING_CASES[Direction.NORTH.ordinal()] = 3;
        FACING_CASES[Direction.SOUTH.ordinal()] = 4;
    }
}
