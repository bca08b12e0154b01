package unnamed;

/** Switch tables of the stronghold pieces (PieceChainBuilder): entrance kind and facing to case number; 0 = no case. */
final class PieceSwitchMaps {
    /** WOODEN_DOOR 2, GRATES 3, IRON_DOOR 4 (OPENING takes the default). */
    static final int[] pieceTypeCases = new int[BlockStates.values().length];
    /** NORTH 1, SOUTH 2, WEST 3, EAST 4 (as nextPieceForward leaves the box). */
    static final int[] orientationCases = new int[Direction.values().length];

    static {
        pieceTypeCases[BlockStates.OPENING.ordinal()] = 1;
        pieceTypeCases[BlockStates.WOODEN_DOOR.ordinal()] = 2;
        pieceTypeCases[BlockStates.GRATES.ordinal()] = 3;
        pieceTypeCases[BlockStates.IRON_DOOR.ordinal()] = 4;
        orientationCases[Direction.NORTH.ordinal()] = 1;
        orientationCases[Direction.SOUTH.ordinal()] = 2;
        orientationCases[Direction.WEST.ordinal()] = 3;
        orientationCases[Direction.EAST.ordinal()] = 4;
    }

    private PieceSwitchMaps() {
    }
}
