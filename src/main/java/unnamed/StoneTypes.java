package unnamed;

/** The stronghold stones (random walls) under the name DungeonPiece uses. */
final class StoneTypes {
    static final AbstractGenerator FLOOR = StructurePieceRegistry.NO_DECORATOR;

    private StoneTypes() {
    }
}
