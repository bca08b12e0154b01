package unnamed;

/** Case numbers by Direction ordinal for the wall-mounted head's switch (SkullRenderer2): north 1, south 2, west 3, east 4. */
class DirectionMap {
    static final int[] indexes = new int[Direction.values().length];

    static {
        indexes[Direction.NORTH.ordinal()] = 1;
        indexes[Direction.SOUTH.ordinal()] = 2;
        indexes[Direction.WEST.ordinal()] = 3;
        indexes[Direction.EAST.ordinal()] = 4;
    }
}
