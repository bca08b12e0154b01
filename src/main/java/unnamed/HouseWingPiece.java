/*
 * Builds one 5×5×5 section of a chained structure and links it to a next piece on one side.
 * createPiece sizes a box and returns a piece only when the box is within limits and free of
 * overlap. addPieces then extends the chain to the left for the mirrored directions and to the
 * right otherwise. tryPlace fills the box, places the chosen next piece and cuts a side opening
 * that matches that branch.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class HouseWingPiece extends PieceChainBuilder {
    private static final String ID = "CL_00000490";

    public HouseWingPiece() {
    }
    
    public HouseWingPiece(int genDepth, Random random, BoundingBox2 boundingBox, Direction direction) {
        super(genDepth);
        this.direction = direction;
        // The random piece type is kept so tryPlace later places that same kind of next piece.
        this.pieceType = this.randomPieceType(random);
        this.boundingBox = boundingBox;
    }

    @Override
    public void addPieces(AbstractBoxFiller abstractBoxFiller, List list, Random random) {
        // The mirrored directions branch the chain off the other side
        if (this.direction != Direction.FIRST_MIRRORED && this.direction != Direction.SECOND_MIRRORED) {
            this.generateRightPiece((RandomStructureStart) abstractBoxFiller, list, random, 1, 1);
        } else {
            this.generateLeftPiece((RandomStructureStart) abstractBoxFiller, list, random, 1, 1);
        }
    }

    public static HouseWingPiece createPiece(List list, Random random, int x, int y, int z, Direction direction, int genDepth) {
        BoundingBox2 boundingBox = BoundingBox2.createBox(x, y, z, -1, -1, 0, 5, 5, 5, direction);
        // Yields null when the box is out of range or overlaps any piece in the list, so callers
        // must check for null.
        return isWithinLimit(boundingBox) && AbstractBoxFiller.findIntersecting(list, boundingBox) == null ? new HouseWingPiece(genDepth, random, boundingBox, direction) : null;
    }

    @Override
    public boolean tryPlace(World2 world, Random random, BoundingBox2 boundingBox) {
        if (this.collidesWith(world, boundingBox)) {
            return false;
        } else {
            this.fillWithRandomBlocks(world, boundingBox, 0, 0, 0, 4, 4, 4, true, random, BlockPalettes.BLOCK);
            this.placeNextPiece(world, random, boundingBox, this.pieceType, 1, 1, 0);
            // Cut the side opening on the wall matching the branch side
            if (this.direction != Direction.FIRST_MIRRORED && this.direction != Direction.SECOND_MIRRORED) {
                // The opening spans local y and z 1 to 3, on wall x=4 here or on wall x=0 for the
                // mirrored case.
                this.fillBlocks(world, boundingBox, 4, 1, 1, 4, 3, 3, BlockTypes.OPENING.getBlock(), BlockTypes.OPENING.getBlock(), false);
            } else {
                this.fillBlocks(world, boundingBox, 0, 1, 1, 0, 3, 3, BlockTypes.OPENING.getBlock(), BlockTypes.OPENING.getBlock(), false);
            }

            return true;
        }
    }
}
