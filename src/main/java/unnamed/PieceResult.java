package unnamed;

/** A piece a stronghold chain step hands back (StructurePieceRegistry.tryGeneratePiece): the base of every stronghold piece. */
abstract class PieceResult extends AbstractBoxFiller {
    protected PieceResult() {
    }

    protected PieceResult(int depth) {
        super(depth);
    }
}
