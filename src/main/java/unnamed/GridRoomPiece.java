/*
 * Builds an eight-by-eight room inside the given bounding box, reading shared ROOMS state to
 * choose optional parts. It may spawn an entity and lay a layer at height 4, then scatters random
 * plank columns inside. It then builds plank, cobble and plank wall rings, cobble patches mid-wall
 * and a possible pillar patch.
 */
package unnamed;

import java.util.Random;

public class GridRoomPiece extends WorldPiece {
	
    private static final String CLASS_ID = "CL_00001974";

    public GridRoomPiece() {
    }

    public GridRoomPiece(Direction direction, Cell cell, Random random) {
        super(1,direction, cell, 1, 1, 1);
    }

    /**
     * Fills in the blocks of this room inside the given bounding box.
     */
    @Override
    public boolean addComponentParts(World2 world, Random random, BoundingBox2 box) {
    	// Integer division makes this true only once ROOMS.count reaches 25; for example 24 / 25
    	// is 0, while 25 / 25 is 1.
    	if (ROOMS.count / 25 > 0) {
    		this.spawnEntity(world, box, 0, 0, ROOMS.doors[Direction.North.getIndex()]);
    	}

        // The height-4 layer covers only the inner 1..6 square, so it sits over the interior and
        // not the walls.
        if (ROOMS.ends[Direction.South.getIndex()] == null) {
        	this.fillBox(world, box, 1, 4, 1, 6, 4, 6, this.frameState);
        }

        // Each inner cell gets a column with chance 2/3; the second random draw happens only for
        // those cells, so the number of draws varies from call to call.
        for (int i = 1; i <= 6; ++i) {
            for (int j = 1; j <= 6; ++j) {
                if (random.nextInt(3) != 0) {
                    // k is 2 with chance 1/4, giving a two-block column from 2 to 3, otherwise a
                    // single block at 3.
                    int k = 2 + (random.nextInt(4) == 0 ? 0 : 1);
                    fillBoxWithFlag(world, box, i, k, j, i, 3, j, BlockRegistry.plankBlock.stateFor(1), BlockRegistry.plankBlock.stateFor(1), false);
                }
            }
        }

        // The outer ring at x or z equal to 0 and 7 is planks at height 1, cobble at 2 and planks
        // at 3.
        fillBoxWithFlag(world, box, 0, 1, 0, 0, 1, 7, this.planksState, this.planksState, false);
        fillBoxWithFlag(world, box, 7, 1, 0, 7, 1, 7, this.planksState, this.planksState, false);
        fillBoxWithFlag(world, box, 1, 1, 0, 6, 1, 0, this.planksState, this.planksState, false);
        fillBoxWithFlag(world, box, 1, 1, 7, 6, 1, 7, this.planksState, this.planksState, false);
        fillBoxWithFlag(world, box, 0, 2, 0, 0, 2, 7, this.cobbleState, this.cobbleState, false);
        fillBoxWithFlag(world, box, 7, 2, 0, 7, 2, 7, this.cobbleState, this.cobbleState, false);
        fillBoxWithFlag(world, box, 1, 2, 0, 6, 2, 0, this.cobbleState, this.cobbleState, false);
        fillBoxWithFlag(world, box, 1, 2, 7, 6, 2, 7, this.cobbleState, this.cobbleState, false);
        fillBoxWithFlag(world, box, 0, 3, 0, 0, 3, 7, this.planksState, this.planksState, false);
        fillBoxWithFlag(world, box, 7, 3, 0, 7, 3, 7, this.planksState, this.planksState, false);
        fillBoxWithFlag(world, box, 1, 3, 0, 6, 3, 0, this.planksState, this.planksState, false);
        fillBoxWithFlag(world, box, 1, 3, 7, 6, 3, 7, this.planksState, this.planksState, false);
        // These two-by-two patches sit at the middle of each wall, covering positions 3..4 at
        // heights 1..2.
        fillBoxWithFlag(world, box, 0, 1, 3, 0, 2, 4, this.cobbleState, this.cobbleState, false);
        fillBoxWithFlag(world, box, 7, 1, 3, 7, 2, 4, this.cobbleState, this.cobbleState, false);
        fillBoxWithFlag(world, box, 3, 1, 0, 4, 2, 0, this.cobbleState, this.cobbleState, false);
        fillBoxWithFlag(world, box, 3, 1, 7, 4, 2, 7, this.cobbleState, this.cobbleState, false);

        // This must run after the patch at z = 0 so the pillar state replaces that cobble.
        if (ROOMS.doors[Direction.West.getIndex()]) {
            fillBoxWithFlag(world, box, 3, 1, 0, 4, 2, 0, this.pillarState, this.pillarState, false);
        }

        return true;
    }

}
