package unnamed;

/** Entrance kinds the stronghold pieces give their fixed exits; chosen for this build. */
final class PieceType {
    /** The stairs' lower exit (VillageHousePiece2) and the start's own entrance. */
    static final BlockStates HOUSE = BlockStates.OPENING;
    /** The straight stairs' lower exit (LayeredHallPiece). */
    static final BlockStates DEFAULT = BlockStates.OPENING;
    /** The chest corridor's far exit (StructureVillagePiece). */
    static final BlockStates TOWER = BlockStates.OPENING;
    /** The portal room's entrance (WellTowerPiece): bars. */
    static final BlockStates PIECE_A = BlockStates.GRATES;

    private PieceType() {
    }
}
