/*
 * Lays out one stone-brick room of a generated structure. createPiece places a 9×5×11 box and
 * returns a piece only if the box passes isWithinLimit and overlaps no listed piece. findNextPiece
 * passes control to generateRootPiece with offsets 1, 1. addComponentParts then writes the blocks.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StrongholdRoomPiece extends PieceChainBuilder {
    private static final String TYPE_ID = "CL_00000494";

    public StrongholdRoomPiece() {
    }
    public StrongholdRoomPiece(int genDepth, Random random, BoundingBox2 box, Direction direction) {
        super(genDepth);
        this.direction = direction;
        // The entrance type is drawn here, and its random draw comes before any others, so the
        // order of draws stays the same from run to run. placeNextPiece reads it later.
        this.pieceType = randomPieceType(random);
        this.boundingBox = box;
    }
    @Override
    public void findNextPiece(AbstractBoxFiller start, List pieces, Random random) {
        generateRootPiece((RandomStructureStart) start, pieces, random, 1, 1);
    }

    public static StrongholdRoomPiece createPiece(List pieces, Random random, int x, int y, int z, Direction direction, int depth) {
        // Offsets -1, -1, 0 and sizes 9, 5, 11 give the local span 0..8, 0..4, 0..10 that
        // addComponentParts fills.
        BoundingBox2 box = BoundingBox2.createBox(x, y, z, -1, -1, 0, 9, 5, 11, direction);
        // A null result means the room does not fit here, so callers must check for null.
        return isWithinLimit(box) && AbstractBoxFiller.findIntersecting(pieces, box) == null ? new StrongholdRoomPiece(depth, random, box, direction) : null;
    }

    @Override
    public boolean addComponentParts(World2 world, Random random, BoundingBox2 box) {
        // On a collision nothing is written and false is returned.
        if (collidesWith(world, box)) {
            return false;
        }
        fillRandomly(world, box, 0, 0, 0, 8, 4, 10, true, random, StoneSets.STONES);
        placeNextPiece(world, random, box, pieceType, 1, 1, 0);
        fillBox(world, box, 1, 1, 10, 3, 3, 10, (PlacedStoneType.BRICKS.defaultState()), (PlacedStoneType.BRICKS.defaultState()), false);
        // These four calls and the two plain fills at z=4..6 build the x=4 wall, leaving z=2 and
        // z=8 for the single blocks set below.
        fillRandomly(world, box, 4, 1, 1, 4, 3, 1, false, random, StoneSets.STONES);
        fillRandomly(world, box, 4, 1, 3, 4, 3, 3, false, random, StoneSets.STONES);
        fillRandomly(world, box, 4, 1, 7, 4, 3, 7, false, random, StoneSets.STONES);
        fillRandomly(world, box, 4, 1, 9, 4, 3, 9, false, random, StoneSets.STONES);
        fillBox(world, box, 4, 1, 4, 4, 3, 6, (PlacedStoneType.PLAIN.defaultState()), (PlacedStoneType.PLAIN.defaultState()), false);
        fillBox(world, box, 5, 1, 5, 7, 3, 5, (PlacedStoneType.PLAIN.defaultState()), (PlacedStoneType.PLAIN.defaultState()), false);
        placeBlock(world, (PlacedStoneType.PLAIN.defaultState()), 4, 3, 2, box);
        placeBlock(world, (PlacedStoneType.PLAIN.defaultState()), 4, 3, 8, box);
        placeBlock(world, (PlacedStoneType.MOSSY.pick(orientedMetadata(PlacedStoneType.MOSSY, 3))), 4, 1, 2, box);
        // The upper block at y=2 uses the lower block's oriented value plus 8.
        placeBlock(world, (PlacedStoneType.MOSSY.pick(orientedMetadata(PlacedStoneType.MOSSY, 3) + 8)), 4, 2, 2, box);
        placeBlock(world, (PlacedStoneType.MOSSY.pick(orientedMetadata(PlacedStoneType.MOSSY, 3))), 4, 1, 8, box);
        placeBlock(world, (PlacedStoneType.MOSSY.pick(orientedMetadata(PlacedStoneType.MOSSY, 3) + 8)), 4, 2, 8, box);
        return true;
    }
}
