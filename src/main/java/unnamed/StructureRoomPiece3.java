/*
 * Generates one fixed-shape room piece of a larger structure: a 7 by 7 footprint with a two-layer
 * floor, walls, window bands, a stepped run of wall columns along the back and a raised slab at
 * height 7. findValid builds the oriented bounding box and rejects it if it is too small or
 * overlaps an existing piece. addComponentParts then places blocks in local coordinates 0 to 6
 * across and deep, clipped to the given box.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StructureRoomPiece3 extends WeightedPieceGenerator
{

    private static final String CLASS_ID = "CL_00000469";

    public StructureRoomPiece3()
    {
    }

    public StructureRoomPiece3(int type, Random random, BoundingBox2 boundingBox, Direction direction)
    {
        super(type);
        this.direction = direction;
        this.boundingBox = boundingBox;
    }

    @Override
    public void buildComponent(AbstractBoxFiller component, List pieces, Random random)
    {
        // The cast requires the component to be a Population, or a ClassCastException is thrown.
        this.generateByType((Population)component, pieces, random, 6, 2, false);
    }

    /** = findValid, the name the fortress piece registry (StructurePieceRegistry2) calls. */
    public static StructureRoomPiece3 create(List pieces, Random random, int x, int y, int z, int type, Direction direction)
    {
        return findValid(pieces, random, x, y, z, type, direction);
    }

    public static StructureRoomPiece3 findValid(List pieces, Random random, int x, int y, int z, int type, Direction direction)
    {
        // Offsets -2, 0, 0 shift the corner two blocks sideways from the anchor, so the 7 wide, 11
        // high, 7 deep box spans local x 0 to 6, which matches the coordinates addComponentParts
        // draws in.
        BoundingBox2 boundingBox = BoundingBox2.createBox(x, y, z, -2, 0, 0, 7, 11, 7, direction);
        // Returns null when the box is too small or intersects any piece already in the list, so
        // callers must handle a null result.
        return isLargeEnough(boundingBox) && AbstractBoxFiller.findIntersecting(pieces, boundingBox) == null ? new StructureRoomPiece3(type, random, boundingBox, direction) : null;
    }

    @Override
    public boolean addComponentParts(World2 world, Random random, BoundingBox2 boundingBox)
    {
        this.fillWithBlocks(world, boundingBox, 0, 0, 0, 6, 1, 6, Blocks.WALL.getDefaultState(), Blocks.WALL.getDefaultState(), false);
        // The interior is cleared before the walls are placed, so the wall fills that follow
        // overwrite this air rather than being erased by it.
        this.fillWithBlocks(world, boundingBox, 0, 2, 0, 6, 10, 6, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 0, 2, 0, 1, 8, 0, Blocks.WALL.getDefaultState(), Blocks.WALL.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 5, 2, 0, 6, 8, 0, Blocks.WALL.getDefaultState(), Blocks.WALL.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 0, 2, 1, 0, 8, 6, Blocks.WALL.getDefaultState(), Blocks.WALL.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 6, 2, 1, 6, 8, 6, Blocks.WALL.getDefaultState(), Blocks.WALL.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 1, 2, 6, 5, 8, 6, Blocks.WALL.getDefaultState(), Blocks.WALL.getDefaultState(), false);
        // The window fills come after the walls and replace parts of them.
        this.fillWithBlocks(world, boundingBox, 0, 3, 2, 0, 5, 4, Blocks.WINDOW.getDefaultState(), Blocks.WINDOW.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 6, 3, 2, 6, 5, 2, Blocks.WINDOW.getDefaultState(), Blocks.WINDOW.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 6, 3, 4, 6, 5, 4, Blocks.WINDOW.getDefaultState(), Blocks.WINDOW.getDefaultState(), false);
        // The column heights rise toward x = 1: a single block at x = 5, then tops at y = 3, 4, 5
        // and 6 for x = 4 down to 1.
        this.setBlockState(world, Blocks.WALL.getDefaultState(), 5, 2, 5, boundingBox);
        this.fillWithBlocks(world, boundingBox, 4, 2, 5, 4, 3, 5, Blocks.WALL.getDefaultState(), Blocks.WALL.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 3, 2, 5, 3, 4, 5, Blocks.WALL.getDefaultState(), Blocks.WALL.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 2, 2, 5, 2, 5, 5, Blocks.WALL.getDefaultState(), Blocks.WALL.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 1, 2, 5, 1, 6, 5, Blocks.WALL.getDefaultState(), Blocks.WALL.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 1, 7, 1, 5, 7, 4, Blocks.WALL.getDefaultState(), Blocks.WALL.getDefaultState(), false);
        // This air fill runs after the east wall at x = 6, so it opens a gap at y = 8 over z = 2
        // to 4.
        this.fillWithBlocks(world, boundingBox, 6, 8, 2, 6, 8, 4, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
        // The front wall between x = 2 and 4 is filled only from y = 5 upward, which leaves y = 2
        // to 4 open there.
        this.fillWithBlocks(world, boundingBox, 2, 6, 0, 4, 8, 0, Blocks.WALL.getDefaultState(), Blocks.WALL.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 2, 5, 0, 4, 5, 0, Blocks.WINDOW.getDefaultState(), Blocks.WINDOW.getDefaultState(), false);

        // extend the floor downwards under every column of the piece
        for (int x = 0; x <= 6; x++)
        {
            for (int z = 0; z <= 6; z++)
            {
                // Starting at y = -1 puts the fill just below the floor in each of the 49 columns.
                this.fillDownwards(world, Blocks.WALL.getDefaultState(), x, -1, z, boundingBox);
            }
        }

        // Returns true whatever was placed or clipped.
        return true;
    }


    /** The room's blocks under the role names its code builds with: walls nether brick, inside air, windows fence; chosen for this build. */
    private static final class Blocks {
        /**
         * Qualified names are needed because this nested class shadows unnamed.Blocks within the
         * file.
         */
        static final Box WALL = unnamed.Blocks.NETHER_BRICK;
        static final Box AIR = unnamed.Blocks.AIR;
        static final Box WINDOW = unnamed.Blocks.FENCE;
    }
}
