package unnamed;

/** The stronghold stones (random walls) under the name CorridorPiece2 uses. */
final class Replacements {
    static final AbstractGenerator DEFAULT = StructurePieceRegistry.NO_DECORATOR;

    private Replacements() {
    }
}
