package unnamed;

/** The stronghold stones (random walls) under the name the stairs (VillageHousePiece2) use. */
final class BlockSet {
    static final AbstractGenerator filler = StructurePieceRegistry.NO_DECORATOR;

    private BlockSet() {
    }
}
