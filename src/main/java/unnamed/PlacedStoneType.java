package unnamed;

/** The cell room's (StrongholdRoomPiece) blocks: its far opening, inner walls and cell doors; chosen for this build. */
final class PlacedStoneType {
    static final PieceBlock BRICKS = new PieceBlock(Blocks.AIR);
    static final PieceBlock PLAIN = new PieceBlock(Blocks.COBBLESTONE);
    static final PieceBlock MOSSY = new PieceBlock(Blocks.WOODEN_DOOR);

    private PlacedStoneType() {
    }
}
