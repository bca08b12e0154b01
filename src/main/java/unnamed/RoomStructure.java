/*
 * Builds one room piece in local coordinates 0 to 7 on x and z. It lays plank walls first, then
 * places pillar blocks for each exit flagged open; the pillar fills run after the planks so they
 * overwrite them.
 */
package unnamed;

import java.util.Random;

public class RoomStructure extends WorldPiece {
    private static final String CLASS_ID = "CL_00001978";

    public RoomStructure() {}

    public RoomStructure(Direction direction, Cell cell) {
        super(1, direction, cell, 1, 1, 1);
    }

    @Override
    public boolean generate(World2 world, Random random, BoundingBox2 box) {
        // Side walls step inward going up: plank row y 3 covers x 0-2 and 5-7, y 2 covers 0-1 and
        // 6-7, y 1 only 0 and 7.
        this.fillBox(world, box, 0, 3, 0, 2, 3, 7, planksState, planksState, false);
        this.fillBox(world, box, 5, 3, 0, 7, 3, 7, planksState, planksState, false);
        this.fillBox(world, box, 0, 2, 0, 1, 2, 7, planksState, planksState, false);
        this.fillBox(world, box, 6, 2, 0, 7, 2, 7, planksState, planksState, false);
        this.fillBox(world, box, 0, 1, 0, 0, 1, 7, planksState, planksState, false);
        this.fillBox(world, box, 7, 1, 0, 7, 1, 7, planksState, planksState, false);
        // Back wall spans x 0-7, y 1-3 at z 7.
        this.fillBox(world, box, 0, 1, 7, 7, 3, 7, planksState, planksState, false);
        this.fillBox(world, box, 1, 1, 0, 2, 3, 0, planksState, planksState, false);
        this.fillBox(world, box, 5, 1, 0, 6, 3, 0, planksState, planksState, false);

        // SIDE_A puts a 2-by-2 pillar patch at x 3-4 in the back wall; SIDE_B and SIDE_C use z 3-4
        // on the two sides.
        if (exits.open[Direction.SIDE_A.getIndex()])
            fillBox(world, box, 3, 1, 7, 4, 2, 7, pillarState, pillarState, false);
        if (exits.open[Direction.SIDE_B.getIndex()])
            fillBox(world, box, 0, 1, 3, 1, 2, 4, pillarState, pillarState, false);
        if (exits.open[Direction.SIDE_C.getIndex()])
            fillBox(world, box, 6, 1, 3, 7, 2, 4, pillarState, pillarState, false);

        // Returns true whichever exits are open.
        return true;
    }
}
