/*
 * Builds one piece of a generated structure: a tall hall whose box must stay within the limit and
 * clear existing pieces before the piece is made, then gets filled, linked to two following pieces
 * and lined with a stepped run of blocks. createPiece returns null when the box fails;
 * addComponentParts returns false on a world collision.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class LayeredHallPiece extends PieceChainBuilder {

    private static final String TYPE_ID = "CL_00000501";

    public LayeredHallPiece() {
    }

    public LayeredHallPiece(int genDepth, Random rng,
                            BoundingBox2 box, Direction dir) {
        super(genDepth);
        this.direction = dir;
        this.pieceType = randomPieceType(rng);
        this.pieceContext = box;
    }

    @Override
    public void buildPieces(AbstractBoxFiller c, List list, Random rng) {
        generateRootPiece((RandomStructureStart) c, list, rng, 1, 1);
    }

    public static LayeredHallPiece createPiece(
            List list, Random rng, int x, int y, int z,
            Direction dir, int genDepth) {

        BoundingBox2 box = BoundingBox2.createBox(x, y, z, -1, -7, 0, 5, 11, 8, dir);
        // findIntersecting returning null means no listed piece overlaps the new box.
        boolean validBox = isWithinLimit(box) && AbstractBoxFiller.findIntersecting(list, box) == null;
        return validBox
                ? new LayeredHallPiece(genDepth, rng, box, dir)
                : null;
    }

    @Override
    public boolean addComponentParts(World2 world, Random rng, BoundingBox2 box) {
        if (collidesWith(world, box)) {
            return false;
        }
        fillBox(world, box, 0, 0, 0, 4, 10, 7, true, rng, BlockMaterials.FILL_MATERIAL);
        // Uses the piece type picked at random in the constructor, while the second link always
        // uses the default type.
        placeNextPiece(world, rng, box, pieceType, 1, 7, 0);
        placeNextPiece(world, rng, box, PieceType.DEFAULT, 1, 1, 7);
        // Resolved once, so every primary row in the loop shares one block variant.
        int index = resolveIndex(BlockPalette.PRIMARY, 2);
        // Diagonal rows stepping down one block per level, with a lower row beneath each
        for (int level = 0; level < 6; ++level) {
            placeBlock(world, BlockPalette.PRIMARY.get(index), 1, 6 - level, 1 + level, box);
            placeBlock(world, BlockPalette.PRIMARY.get(index), 2, 6 - level, 1 + level, box);
            placeBlock(world, BlockPalette.PRIMARY.get(index), 3, 6 - level, 1 + level, box);
            // Level 0 puts primary at height 6 and secondary at 5; level 5 reaches height 1, so
            // its lower row is skipped.
            if (level < 5) {
                placeBlock(world, BlockPalette.SECONDARY.getState(), 1, 5 - level, 1 + level, box);
                placeBlock(world, BlockPalette.SECONDARY.getState(), 2, 5 - level, 1 + level, box);
                placeBlock(world, BlockPalette.SECONDARY.getState(), 3, 5 - level, 1 + level, box);
            }
        }
        return true;
    }
}
