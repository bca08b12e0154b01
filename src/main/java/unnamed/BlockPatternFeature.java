/*
 * Builds a two-storey structure of planks and filler for one cell and the cell north of it, and
 * draws each side as a framed opening or a solid wall depending on that cell's links. generate
 * reads baseCell, its north neighbour, and the inherited planksState and fillerState. It may place
 * lower walls and may cap the top, then lays a plank ring at y=4 and builds the two storeys. It
 * returns true whenever it finishes.
 */
package unnamed;

import java.util.Random;

public class BlockPatternFeature extends WorldPiece {

    private static final String CLASS_ID = "CL_00001981";

    public BlockPatternFeature(){

    }

    public BlockPatternFeature(Direction entryPoint, Cell baseCell, Random rand){
        super(1, entryPoint, baseCell, 1, 2, 1);

    }

    /**
     * Builds this piece in the given World2, passing the given BoundingBox2 on to every placement.
     */
    @Override
    public boolean generate(World2 worldIn, Random random, BoundingBox2 box) {
        // Integer division gives 0 for index 0..24, so the lower walls are placed only from index
        // 25 up (for example, 30/25 = 1); the call passes whether the base cell links downward.
        if(baseCell.index/25>0) {
            this.placeWalls(worldIn,box, 0,0, baseCell.links[Direction.DOWN.getIndex()]);
        }


        // nW is dereferenced without a null check, so the base cell needs a north neighbour; nW
        // also supplies the links for the upper storey.
        Cell nW = baseCell.neighbors[Direction.NORTH.getIndex()];
        // The y=8 cap over x and z 1..6 is filled only when no cell lies north of nW.
        if(nW.neighbors[Direction.NORTH.getIndex()]== null){
            this.fillBox(worldIn, box, 1,8, 1, 6,8,
                    6, fillerState);
        }

        // These four calls plank the outer ring of the y=4 layer; the next eight add small strips
        // inward from each corner, for example x=2, z 1..2 plus x=1, z=2 at the (0,0) corner.
        this.fillBoxWithStates(worldIn, box, 0, 4, 0, 0, 4, 7, planksState, planksState, false);
        this.fillBoxWithStates(worldIn, box, 7, 4, 0, 7, 4, 7, planksState, planksState, false);
        this.fillBoxWithStates(worldIn, box, 1, 4, 0, 6, 4, 0, planksState, planksState, false);
        this.fillBoxWithStates(worldIn, box, 1, 4, 7, 6, 4, 7, planksState, planksState, false);
        this.fillBoxWithStates(worldIn, box, 2, 4, 1, 2, 4, 2, planksState, planksState, false);
        this.fillBoxWithStates(worldIn, box, 1, 4, 2, 1, 4, 2, planksState, planksState, false);
        this.fillBoxWithStates(worldIn, box, 5, 4, 1, 5, 4, 2, planksState, planksState, false);
        this.fillBoxWithStates(worldIn, box, 6, 4, 2, 6, 4, 2, planksState, planksState, false);
        this.fillBoxWithStates(worldIn, box, 2, 4, 5, 2, 4, 6, planksState, planksState, false);
        this.fillBoxWithStates(worldIn, box, 1, 4, 5, 1, 4, 5, planksState, planksState, false);
        this.fillBoxWithStates(worldIn, box, 5, 4, 5, 5, 4, 6, planksState, planksState, false);
        this.fillBoxWithStates(worldIn, box, 6, 4, 5, 6, 4, 5, planksState, planksState, false);
        Cell cellAtZ = baseCell;
        // i is 1 and then 5, since 9 fails the test, so exactly two storeys are built, each
        // spanning y..y+2: y 1..3 from baseCell and y 5..7 from nW.
        for (int i = 1; i <= 5; i += 4) {
            int y = i;
            // linked side: a framed opening; otherwise a solid wall with a filler row in the middle
            if (cellAtZ.links[Direction.WEST.getIndex()]) {
                // Posts at x=2 and x=5 span y..y+2, and a lintel covers x 3..4 at y+2, which
                // leaves x 3..4 open at y and y+1 on the z=0 face.
                this.fillBoxWithStates(worldIn, box, 2, y, 0, 2, y + 2, 0, planksState, planksState, false);
                this.fillBoxWithStates(worldIn, box, 5, y, 0, 5, y + 2, 0, planksState, planksState, false);
                this.fillBoxWithStates(worldIn, box, 3, y + 2, 0, 4, y + 2, 0, planksState, planksState, false);
            }
            else {
                // The whole face is planked first and its middle row y+1 is then overwritten with
                // filler; doing these in the other order would cover the filler with planks.
                this.fillBoxWithStates(worldIn, box, 0, y, 0, 7, y + 2, 0, planksState, planksState, false);
                this.fillBoxWithStates(worldIn, box, 0, y + 1, 0, 7, y + 1, 0, fillerState, fillerState, false);
            }
            if (cellAtZ.links[Direction.SOUTH.getIndex()]) {
                this.fillBoxWithStates(worldIn, box, 2, y, 7, 2, y + 2, 7, planksState, planksState, false);
                this.fillBoxWithStates(worldIn, box, 5, y, 7, 5, y + 2, 7, planksState, planksState, false);
                this.fillBoxWithStates(worldIn, box, 3, y + 2, 7, 4, y + 2, 7, planksState, planksState, false);
            }
            else {
                this.fillBoxWithStates(worldIn, box, 0, y, 7, 7, y + 2, 7, planksState, planksState, false);
                this.fillBoxWithStates(worldIn, box, 0, y + 1, 7, 7, y + 1, 7, fillerState, fillerState, false);
            }
            // The EAST link controls the x=0 face, and UP below controls the x=7 face; their posts
            // stand at z=2 and z=5.
            if (cellAtZ.links[Direction.EAST.getIndex()]) {
                this.fillBoxWithStates(worldIn, box, 0, y, 2, 0, y + 2, 2, planksState, planksState, false);
                this.fillBoxWithStates(worldIn, box, 0, y, 5, 0, y + 2, 5, planksState, planksState, false);
                this.fillBoxWithStates(worldIn, box, 0, y + 2, 3, 0, y + 2, 4, planksState, planksState, false);
            }
            else {
                this.fillBoxWithStates(worldIn, box, 0, y, 0, 0, y + 2, 7, planksState, planksState, false);
                this.fillBoxWithStates(worldIn, box, 0, y + 1, 0, 0, y + 1, 7, fillerState, fillerState, false);
            }
            if (cellAtZ.links[Direction.UP.getIndex()]) {
                this.fillBoxWithStates(worldIn, box, 7, y, 2, 7, y + 2, 2, planksState, planksState, false);
                this.fillBoxWithStates(worldIn, box, 7, y, 5, 7, y + 2, 5, planksState, planksState, false);
                this.fillBoxWithStates(worldIn, box, 7, y + 2, 3, 7, y + 2, 4, planksState, planksState, false);
            }
            else {
                this.fillBoxWithStates(worldIn, box, 7, y, 0, 7, y + 2, 7, planksState, planksState, false);
                this.fillBoxWithStates(worldIn, box, 7, y + 1, 0, 7, y + 1, 7, fillerState, fillerState, false);
            }


            // After the first pass this switches to nW so the second storey follows the north
            // neighbour's links; after the last pass the value is not read again.
            cellAtZ= nW;

        }
        return true;
    }

}
