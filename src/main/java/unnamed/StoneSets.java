package unnamed;

/** The stronghold stones (random walls) under the name StrongholdRoomPiece uses. */
final class StoneSets {
    static final AbstractGenerator STONES = StructurePieceRegistry.NO_DECORATOR;

    private StoneSets() {
    }
}
