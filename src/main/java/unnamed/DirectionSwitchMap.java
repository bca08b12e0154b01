package unnamed;

final class DirectionSwitchMap {
    /**
     * Maps a Direction ordinal to case 1 to 5; EAST stays 0.
     */
    static final int[] SWITCH_MAP = new int[Direction.values().length];
    private static final String CLASS_ID = "CL_00002064";
    /** The fortress pieces' table (WeightedPieceGenerator): 1 north, 2 south, 3 west, 4 east. */
    static final int[] directionMap = new int[Direction.values().length];

    static {
        directionMap[Direction.NORTH.ordinal()] = 1;
        directionMap[Direction.SOUTH.ordinal()] = 2;
        directionMap[Direction.WEST.ordinal()] = 3;
        directionMap[Direction.EAST.ordinal()] = 4;
    }

    static {
        // Each try skips a constant absent at run time rather than failing initialization.
        try {
            SWITCH_MAP[Direction.DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[Direction.UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[Direction.NORTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[Direction.SOUTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[Direction.WEST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }

    /** Facing to case for the portal room's frame turns (WellTowerPiece): SOUTH 2, WEST 3, EAST 4; NORTH keeps its own (its local +z runs north, see AbstractBoxFiller.getZWithOffset). */
    static final int[] FACING_CASES = new int[Direction.values().length];

    static {
        FACING_CASES[Direction.SOUTH.ordinal()] = 2;
        FACING_CASES[Direction.WEST.ordinal()] = 3;
        FACING_CASES[Direction.EAST.ordinal()] = 4;
    }
}
