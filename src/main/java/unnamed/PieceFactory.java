package unnamed;

import java.util.List;
import java.util.Random;

/** The next stronghold piece at a piece's exit (PieceChainBuilder.nextPiece*). */
final class PieceFactory {
    private PieceFactory() {
    }

    static AbstractBoxFiller createNextPiece(RandomStructureStart start, List pieces, Random random, int x, int y, int z, Direction direction, int depth) {
        return StructurePieceRegistry.tryGeneratePiece(start, pieces, random, x, y, z, direction, depth);
    }
}
