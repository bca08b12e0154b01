package unnamed;

/** The stronghold stones (random walls) under the name HouseWingPiece uses. */
final class BlockPalettes {
    static final AbstractGenerator BLOCK = StructurePieceRegistry.NO_DECORATOR;

    private BlockPalettes() {
    }
}
