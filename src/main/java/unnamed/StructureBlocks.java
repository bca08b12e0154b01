package unnamed;

/** The plain corridor's (CorridorPiece) blocks: cobwebs it scatters, and its side openings (air); chosen for this build. */
final class StructureBlocks {
    static final PieceBlock FILL = new PieceBlock(Blocks.WEB);
    static final PieceBlock WALL = new PieceBlock(Blocks.AIR);
    /** The fortress corridor (WoodenHut) under the role names it uses: its brick, inside and rails; chosen for this build. */
    static final PieceBlock PLANKS = new PieceBlock(Blocks.NETHER_BRICK);
    static final PieceBlock AIR = new PieceBlock(Blocks.AIR);
    static final PieceBlock COBBLESTONE = new PieceBlock(Blocks.FENCE);

    private StructureBlocks() {
    }
}
