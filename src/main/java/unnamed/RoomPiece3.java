/*
 * Defines a room piece that fills a 5 by 7 by 5 box. createPiece builds the oriented box and
 * returns a piece only where it fits. addComponentParts hands the Population start to three
 * inherited helpers to attach neighbouring pieces. generate lays a solid floor, clears the
 * interior, raises four corner columns and caps them with a roof.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RoomPiece3 extends WeightedPieceGenerator
{
    private static final String ID = "CL_00000460";

    public RoomPiece3() {}

    public RoomPiece3(int componentType, Random random, BoundingBox2 boundingBox, Direction direction)
    {
        super(componentType);
        super.orientation = direction;
        super.boundingBox = boundingBox;
    }

    @Override
    public void addComponentParts(AbstractBoxFiller start, List pieces, Random random)
    {
        // Throws ClassCastException unless start is a Population.
        generateNext((Population) start, pieces, random, 1, 0, true);
        generateRandom((Population) start, pieces, random, 0, 1, true);
        generateByType((Population) start, pieces, random, 0, 1, true);
    }

    public static RoomPiece3 createPiece(List pieces, Random random, int x, int y, int z, Direction direction, int componentType)
    {
        // The -1,0,0 offset and 5,7,5 size give a box whose local x and z run 0 to 4 and y runs 0
        // to 6, matching the coordinates generate fills.
        BoundingBox2 boundingBox = BoundingBox2.createBox(x, y, z, -1, 0, 0, 5, 7, 5, direction);
        // Only placed where the box is valid and overlaps no existing piece
        return isValidBoundingBox(boundingBox) && AbstractBoxFiller.findIntersecting(pieces, boundingBox) == null ? new RoomPiece3(componentType, random, boundingBox, direction) : null;
    }

    @Override
    public boolean generate(World2 world, Random random, BoundingBox2 boundingBox)
    {
        // Two solid floor layers, at y 0 and 1, across the whole 5 by 5 footprint.
        fillBox(world, boundingBox, 0, 0, 0, 4, 1, 4, Blocks.OUTER_BLOCK.defaultState(), Blocks.OUTER_BLOCK.defaultState(), false);
        // Clears y 2 to 5 before the columns are drawn; doing this after them would erase the
        // columns.
        fillBox(world, boundingBox, 0, 2, 0, 4, 5, 4, Blocks.INNER_BLOCK.defaultState(), Blocks.INNER_BLOCK.defaultState(), false);
        // This line and the next three build one column at each corner, (0,0), (4,0), (0,4) and
        // (4,4), from y 2 to 5.
        fillBox(world, boundingBox, 0, 2, 0, 0, 5, 0, Blocks.OUTER_BLOCK.defaultState(), Blocks.OUTER_BLOCK.defaultState(), false);
        fillBox(world, boundingBox, 4, 2, 0, 4, 5, 0, Blocks.OUTER_BLOCK.defaultState(), Blocks.OUTER_BLOCK.defaultState(), false);
        fillBox(world, boundingBox, 0, 2, 4, 0, 5, 4, Blocks.OUTER_BLOCK.defaultState(), Blocks.OUTER_BLOCK.defaultState(), false);
        fillBox(world, boundingBox, 4, 2, 4, 4, 5, 4, Blocks.OUTER_BLOCK.defaultState(), Blocks.OUTER_BLOCK.defaultState(), false);
        fillBox(world, boundingBox, 0, 6, 0, 4, 6, 4, Blocks.OUTER_BLOCK.defaultState(), Blocks.OUTER_BLOCK.defaultState(), false);

        // Adds one more layer at y -1, just under the box's own bottom layer.
        for (int i = 0; i <= 4; ++i)
        {
            for (int j = 0; j <= 4; ++j)
            {
                placeBlock(world, Blocks.OUTER_BLOCK.defaultState(), i, -1, j, boundingBox);
            }
        }

        return true;
    }

    /** The crossing's blocks under the role names its code builds with: walls nether brick, inside air; chosen for this build. */
    private static final class Blocks {
        static final Box OUTER_BLOCK = unnamed.Blocks.NETHER_BRICK;
        static final Box INNER_BLOCK = unnamed.Blocks.AIR;
    }
}
