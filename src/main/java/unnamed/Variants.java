package unnamed;

/** The turn's (StructureFeature2) side opening: air. */
final class Variants {
    static final PieceBlock SLAB = new PieceBlock(Blocks.AIR);

    private Variants() {
    }
}
