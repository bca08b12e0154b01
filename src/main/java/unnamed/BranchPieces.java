package unnamed;

import java.util.List;
import java.util.Random;

/** Grows a village path from the end of another: StructurePieceGenerator.generateBranchPiece under the name the paths call. */
final class BranchPieces {

    private BranchPieces() {
    }

    static AbstractBoxFiller placeBranch(TexturedBoxPart start, List pieces, Random random, int x, int y, int z, Direction direction, int depth) {
        return StructurePieceGenerator.generateBranchPiece(start, pieces, random, x, y, z, direction, depth);
    }
}
