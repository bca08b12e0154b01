package unnamed;

/** Blocks of the straight stairs (LayeredHallPiece) and the chest corridor (StructureVillagePiece); chosen for this build. */
final class BlockPalette {
    /** The stairs, turned with the piece. */
    static final PieceBlock PRIMARY = new PieceBlock(Blocks.STONE_STAIRS);
    /** The block under each step. */
    static final PieceBlock SECONDARY = new PieceBlock(Blocks.COBBLESTONE);
    static final AbstractGenerator DEFAULT_PALETTE = StructurePieceRegistry.NO_DECORATOR;

    private BlockPalette() {
    }
}
