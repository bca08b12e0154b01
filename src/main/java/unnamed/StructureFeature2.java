/*
 * A structure piece that, when expanding, generates a left or right neighbour depending on its
 * orientation, and when placed fills a 5x5x5 box with randomized blocks, places the next piece,
 * and fills a 3x3 slab panel on the x=4 face for FIRST or SECOND and the x=0 face otherwise.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StructureFeature2 extends HouseWingPiece {
    private static final String ID = "CL_00000495";

    @Override
    public void addPieces(AbstractBoxFiller filler, List list, Random random) {
        // Orientations other than FIRST and SECOND take the left piece; both branches use offsets
        // 1 and 1.
        if (type != Orientation.FIRST && type != Orientation.SECOND) {
            generateLeftPiece((RandomStructureStart) filler, list, random, 1, 1);
        } else {
            generateRightPiece((RandomStructureStart) filler, list, random, 1, 1);
        }
    }

    @Override
    public boolean tryPlace(World2 world, Random random, BoundingBox2 box) {
        // When collidesWith reports true, nothing is placed and false is returned.
        if (collidesWith(world, box)) {
            return false;
        }
        fillWithRandomizedBlocks(world, box, 0, 0, 0, 4, 4, 4, true, random, Materials.BLOCK);
        placeNextPiece(world, random, box, pieceType, 1, 1, 0);
        if (type != Orientation.FIRST && type != Orientation.SECOND) {
            fillWithBlocks(world, box, 0, 1, 1, 0, 3, 3, Variants.SLAB.defaultState(), Variants.SLAB.defaultState(), false);
        } else {
            fillWithBlocks(world, box, 4, 1, 1, 4, 3, 3, Variants.SLAB.defaultState(), Variants.SLAB.defaultState(), false);
        }
        return true;
    }
}
