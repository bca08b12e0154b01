package unnamed;

/** Facing to case number for the start stairs (VillageHousePiece2): NORTH 1, SOUTH 2, WEST 3, EAST 4. */
final class DirectionOrdinals {
    static final int[] MAP = PieceSwitchMaps.orientationCases;

    private DirectionOrdinals() {
    }
}
