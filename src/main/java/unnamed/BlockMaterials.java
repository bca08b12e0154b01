package unnamed;

/** The stronghold stones (random walls) under the name LayeredHallPiece uses. */
final class BlockMaterials {
    static final AbstractGenerator FILL_MATERIAL = StructurePieceRegistry.NO_DECORATOR;

    private BlockMaterials() {
    }
}
