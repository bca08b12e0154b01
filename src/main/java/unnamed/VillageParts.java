package unnamed;

/** The chest corridor's (StructureVillagePiece) shelf blocks: slabs, chosen for this build. */
final class VillageParts {
    static final PieceBlock SMALL_HOUSE = new PieceBlock(Blocks.STONE_SLAB);
    static final PieceBlock HOUSE_A = new PieceBlock(Blocks.STONE_SLAB);

    private VillageParts() {
    }
}
