/*
 * Builds a fixed 16 by 16 structure in local coordinates 0 to 15 on x and z and 1 to 8 on y,
 * drawing each part as a box given by two corners in x, y, z order. addComponentParts lays the top
 * layer and a plank ring first, then six rows of walls with gaps, then a central cobble column
 * with bricks and plank bracing, then roof beams and small corner pieces at floor level. Each draw
 * receives the same box argument, and the method always returns true.
 */
package unnamed;

import java.util.Random;

public class HouseStructurePiece extends WorldPiece {

    private static final String CLASS_ID = "CL_00001984";

    public HouseStructurePiece() {}

    public HouseStructurePiece(final Direction facing, final Cell bb, final Random rand) {
        super(1, facing, bb, 2, 2, 2);
    }

    @Override
    public boolean addComponentParts(final World2 world, final Random rand, final BoundingBox2 box) {

        // The whole y=8 layer except the outer ring, from 1 to 14 on x and z, takes innerState.
        fillBox(world, box, 1, 8, 0, 14, 8, 14, innerState);

        int i = 7;
        // These four calls trace the perimeter at y=7, the x=0 and x=15 sides and the z=0 and z=15
        // sides, so the ring directly under the top layer is all planks.
        fillBoxEdges(world, box, 0, i, 0, 0, i, 15, planksState, planksState, false);
        fillBoxEdges(world, box, 15, i, 0, 15, i, 15, planksState, planksState, false);
        fillBoxEdges(world, box, 1, i, 0, 15, i, 0, planksState, planksState, false);
        fillBoxEdges(world, box, 1, i, 15, 14, i, 15, planksState, planksState, false);

        int j;
        int k;

        for (j = 1; j <= 6; ++j) {
            KeyedStore rowState = planksState;

            // Rows 2 and 6 switch to innerState, so each wall is planks at rows 1, 3, 4 and 5.
            if (j == 2 || j == 6) {
                rowState = innerState;
            }

            // k takes only 0 and 15, since the next step, 30, fails the test. Each side wall
            // covers z 0-1, 6-9 and 14-15 and leaves z 2-5 and 10-13 open.
            for (k = 0; k <= 15; k += 15) {
                fillBoxEdges(world, box, k, j, 0, k, j, 1, rowState, rowState, false);
                fillBoxEdges(world, box, k, j, 6, k, j, 9, rowState, rowState, false);
                fillBoxEdges(world, box, k, j, 14, k, j, 15, rowState, rowState, false);
            }

            // The z=0 wall is filled only at x=1, 6-9 and 14, which leaves x 2-5 and 10-13 open.
            // The z=15 wall below is solid from 1 to 14.
            fillBoxEdges(world, box, 1, j, 0, 1, j, 0, rowState, rowState, false);
            fillBoxEdges(world, box, 6, j, 0, 9, j, 0, rowState, rowState, false);
            fillBoxEdges(world, box, 14, j, 0, 14, j, 0, rowState, rowState, false);
            fillBoxEdges(world, box, 1, j, 15, 14, j, 15, rowState, rowState, false);
        }

        // Cobble fills the 4 by 4 column from x and z 6 to 9 at heights 3 to 6. The next call
        // overwrites its 2 by 2 core at heights 4 and 5.
        fillBoxEdges(world, box, 6, 3, 6, 9, 6, 9, cobbleState, cobbleState, false);
        fillBoxEdges(world, box, 7, 4, 7, 8, 5, 8, BlockTypes.coreBlock.getWallState(), BlockTypes.coreBlock.getWallState(), false);

        // j takes 3 and 6 and k takes 6 and 9, giving the four corners of the column's bottom and
        // top layers.
        for (j = 3; j <= 6; j += 3) {
            for (k = 6; k <= 9; k += 3) {
                placeBrick(world, brickState, k, j, 6, box);
                placeBrick(world, brickState, k, j, 9, box);
            }
        }

        // Heights 1-2 get planks against each face of the column, two per side, just outside its
        // 6-9 span.
        fillBoxEdges(world, box, 5, 1, 6, 5, 2, 6, planksState, planksState, false);
        fillBoxEdges(world, box, 5, 1, 9, 5, 2, 9, planksState, planksState, false);
        fillBoxEdges(world, box, 10, 1, 6, 10, 2, 6, planksState, planksState, false);
        fillBoxEdges(world, box, 10, 1, 9, 10, 2, 9, planksState, planksState, false);
        fillBoxEdges(world, box, 6, 1, 5, 6, 2, 5, planksState, planksState, false);
        fillBoxEdges(world, box, 9, 1, 5, 9, 2, 5, planksState, planksState, false);
        fillBoxEdges(world, box, 6, 1, 10, 6, 2, 10, planksState, planksState, false);
        fillBoxEdges(world, box, 9, 1, 10, 9, 2, 10, planksState, planksState, false);
        // Posts at the four diagonal corners (5,5), (5,10), (10,5) and (10,10) run from height 2
        // to 6.
        fillBoxEdges(world, box, 5, 2, 5, 5, 6, 5, planksState, planksState, false);
        fillBoxEdges(world, box, 5, 2, 10, 5, 6, 10, planksState, planksState, false);
        fillBoxEdges(world, box, 10, 2, 5, 10, 6, 5, planksState, planksState, false);
        fillBoxEdges(world, box, 10, 2, 10, 10, 6, 10, planksState, planksState, false);
        // The y=7 beams link the column's outer lines, x or z equal to 5 and 10, to the walls at 1
        // and 14.
        fillBoxEdges(world, box, 5, 7, 1, 5, 7, 6, planksState, planksState, false);
        fillBoxEdges(world, box, 10, 7, 1, 10, 7, 6, planksState, planksState, false);
        fillBoxEdges(world, box, 5, 7, 9, 5, 7, 14, planksState, planksState, false);
        fillBoxEdges(world, box, 10, 7, 9, 10, 7, 14, planksState, planksState, false);
        fillBoxEdges(world, box, 1, 7, 5, 6, 7, 5, planksState, planksState, false);
        fillBoxEdges(world, box, 1, 7, 10, 6, 7, 10, planksState, planksState, false);
        fillBoxEdges(world, box, 9, 7, 5, 14, 7, 5, planksState, planksState, false);
        fillBoxEdges(world, box, 9, 7, 10, 14, 7, 10, planksState, planksState, false);
        // Each corner gets a three-block L at height 1, such as (2,2), (2,3) and (3,2), mirrored
        // to 13 and 12 on the far sides.
        fillBoxEdges(world, box, 2, 1, 2, 2, 1, 3, planksState, planksState, false);
        fillBoxEdges(world, box, 3, 1, 2, 3, 1, 2, planksState, planksState, false);
        fillBoxEdges(world, box, 13, 1, 2, 13, 1, 3, planksState, planksState, false);
        fillBoxEdges(world, box, 12, 1, 2, 12, 1, 2, planksState, planksState, false);
        fillBoxEdges(world, box, 2, 1, 12, 2, 1, 13, planksState, planksState, false);
        fillBoxEdges(world, box, 3, 1, 13, 3, 1, 13, planksState, planksState, false);
        fillBoxEdges(world, box, 13, 1, 12, 13, 1, 13, planksState, planksState, false);
        fillBoxEdges(world, box, 12, 1, 13, 12, 1, 13, planksState, planksState, false);
        return true;
    }
}
