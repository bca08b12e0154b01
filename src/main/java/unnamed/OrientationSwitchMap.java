package unnamed;

/**
 * Switch table over a piece's facing: 1 north, 2 south (width along x), 3 west, 4 east (width
 * along z); the vertical facings stay 0.
 */
final class OrientationSwitchMap {
    static final int[] ORIENTATION = new int[Direction.values().length];

    static {
        ORIENTATION[Direction.NORTH.ordinal()] = 1;
        ORIENTATION[Direction.SOUTH.ordinal()] = 2;
        ORIENTATION[Direction.WEST.ordinal()] = 3;
        ORIENTATION[Direction.EAST.ordinal()] = 4;
    }
}
