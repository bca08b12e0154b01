package unnamed;

/** The entrance kind the plain corridor (CorridorPiece) gives its far exit: an opening, chosen for this build. */
final class PieceKind {
    static final BlockStates STANDARD = BlockStates.OPENING;

    private PieceKind() {
    }
}
