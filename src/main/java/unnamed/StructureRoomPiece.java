/*
 * Builds one room piece of a generated structure, spanning local x 0 to 12, y 0 to 13 and z 0 to
 * 12. The create method sizes a box from an origin and facing and yields a piece only if that box
 * passes isLargeEnough and meets no piece already in the list. Once a piece exists,
 * addComponentParts passes the start piece and the shared list to generateNext to attach
 * neighbours. The generate method then writes blocks in local coordinates through fillWithBlocks
 * and placeBlock, using the role names from the nested Blocks class.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StructureRoomPiece extends WeightedPieceGenerator
{
    private static final String CLASS_ID = "CL_00000459";

    public StructureRoomPiece()
    {

    }

    /**
     * The random argument is not read here; componentType goes to the superclass, and facing and
     * box are stored for the local-to-world coordinate helpers.
     */
    public StructureRoomPiece(int componentType, Random random, BoundingBox2 box, Direction facing)
    {
        super(componentType);
        this.direction = facing;
        this.boundingBox = box;
    }

    /**
     * Attaches the following pieces to this one.
     */
    @Override
    public void addComponentParts(AbstractBoxFiller start, List pieces, Random random)
    {
        // The cast fails with a ClassCastException if start is not a Population; 5, 3 and true are
        // passed through to generateNext unchanged.
        this.generateNext((Population) start, pieces, random, 5, 3, true);
    }

    public static StructureRoomPiece create(List pieces, Random random, int x, int y, int z, Direction facing, int componentType)
    {
        // The offsets -5, -3, 0 shift the box from the given origin, and the sizes 13, 14, 13
        // match the local ranges that generate fills.
        BoundingBox2 box = BoundingBox2.createBox(x, y, z, -5, -3, 0, 13, 14, 13, facing);
        // Returns null instead of a piece when the box is too small or overlaps any piece already
        // in the list, so callers must check for null before adding it.
        return isLargeEnough(box) && AbstractBoxFiller.findIntersecting(pieces, box) == null ? new StructureRoomPiece(componentType, random, box, facing) : null;
    }

    /**
     * Builds the room's walls, floor and roof and places the entrance block at its centre.
     */
    @Override
    public boolean generate(World2 world, Random random, BoundingBox2 box)
    {
        this.fillWithBlocks(world, box, 0, 3, 0, 12, 4, 12, Blocks.WALL.defaultState(), Blocks.WALL.defaultState(), false);
        // FLOOR is air, so this clears y 5 to 13 across the whole footprint; it runs before the
        // wall fills below, which then rebuild inside the emptied space.
        this.fillWithBlocks(world, box, 0, 5, 0, 12, 13, 12, Blocks.FLOOR.defaultState(), Blocks.FLOOR.defaultState(), false);
        this.fillWithBlocks(world, box, 0, 5, 0, 1, 12, 12, Blocks.WALL.defaultState(), Blocks.WALL.defaultState(), false);
        this.fillWithBlocks(world, box, 11, 5, 0, 12, 12, 12, Blocks.WALL.defaultState(), Blocks.WALL.defaultState(), false);
        // This and the next two fills close the z 11 to 12 side except x 5 to 7 for y 5 to 8,
        // leaving an opening; the three fills after them do the same on the z 0 to 1 side.
        this.fillWithBlocks(world, box, 2, 5, 11, 4, 12, 12, Blocks.WALL.defaultState(), Blocks.WALL.defaultState(), false);
        this.fillWithBlocks(world, box, 8, 5, 11, 10, 12, 12, Blocks.WALL.defaultState(), Blocks.WALL.defaultState(), false);
        this.fillWithBlocks(world, box, 5, 9, 11, 7, 12, 12, Blocks.WALL.defaultState(), Blocks.WALL.defaultState(), false);
        this.fillWithBlocks(world, box, 2, 5, 0, 4, 12, 1, Blocks.WALL.defaultState(), Blocks.WALL.defaultState(), false);
        this.fillWithBlocks(world, box, 8, 5, 0, 10, 12, 1, Blocks.WALL.defaultState(), Blocks.WALL.defaultState(), false);
        this.fillWithBlocks(world, box, 5, 9, 0, 7, 12, 1, Blocks.WALL.defaultState(), Blocks.WALL.defaultState(), false);
        this.fillWithBlocks(world, box, 2, 11, 2, 10, 12, 10, Blocks.WALL.defaultState(), Blocks.WALL.defaultState(), false);
        this.fillWithBlocks(world, box, 5, 8, 0, 7, 8, 0, Blocks.ROOF.defaultState(), Blocks.ROOF.defaultState(), false);

        // Runs six times, for i = 1, 3, 5, 7, 9, 11, putting two-high fence posts on odd positions
        // of all four edges at y 10 to 11. At y 13 it alternates wall on odd positions with fence
        // on the even position after each, for example wall at x 1 and fence at x 2.
        for (int i = 1; i <= 11; i += 2)
        {
            this.fillWithBlocks(world, box, i, 10, 0, i, 11, 0, Blocks.ROOF.defaultState(), Blocks.ROOF.defaultState(), false);
            this.fillWithBlocks(world, box, i, 10, 12, i, 11, 12, Blocks.ROOF.defaultState(), Blocks.ROOF.defaultState(), false);
            this.fillWithBlocks(world, box, 0, 10, i, 0, 11, i, Blocks.ROOF.defaultState(), Blocks.ROOF.defaultState(), false);
            this.fillWithBlocks(world, box, 12, 10, i, 12, 11, i, Blocks.ROOF.defaultState(), Blocks.ROOF.defaultState(), false);
            this.placeBlock(world, Blocks.WALL.defaultState(), i, 13, 0, box);
            this.placeBlock(world, Blocks.WALL.defaultState(), i, 13, 12, box);
            this.placeBlock(world, Blocks.WALL.defaultState(), 0, 13, i, box);
            this.placeBlock(world, Blocks.WALL.defaultState(), 12, 13, i, box);
            this.placeBlock(world, Blocks.ROOF.defaultState(), i + 1, 13, 0, box);
            this.placeBlock(world, Blocks.ROOF.defaultState(), i + 1, 13, 12, box);
            this.placeBlock(world, Blocks.ROOF.defaultState(), 0, 13, i + 1, box);
            this.placeBlock(world, Blocks.ROOF.defaultState(), 12, 13, i + 1, box);
        }

        this.placeBlock(world, Blocks.ROOF.defaultState(), 0, 13, 0, box);
        this.placeBlock(world, Blocks.ROOF.defaultState(), 0, 13, 12, box);
        this.placeBlock(world, Blocks.ROOF.defaultState(), 0, 13, 0, box);
        this.placeBlock(world, Blocks.ROOF.defaultState(), 12, 13, 0, box);

        // Four passes, i = 3, 5, 7, 9, set two-high fence posts at y 7 to 8 along the inner faces
        // x 1 and x 11.
        for (int i = 3; i <= 9; i += 2)
        {
            this.fillWithBlocks(world, box, 1, 7, i, 1, 8, i, Blocks.ROOF.defaultState(), Blocks.ROOF.defaultState(), false);
            this.fillWithBlocks(world, box, 11, 7, i, 11, 8, i, Blocks.ROOF.defaultState(), Blocks.ROOF.defaultState(), false);
        }

        // These two fills form a plus-shaped layer at y 2; the four fills after them build the
        // arms below it at y 0 to 1, leaving a 5 by 5 core at x 4 to 8, z 4 to 8 unfilled.
        this.fillWithBlocks(world, box, 4, 2, 0, 8, 2, 12, Blocks.WALL.defaultState(), Blocks.WALL.defaultState(), false);
        this.fillWithBlocks(world, box, 0, 2, 4, 12, 2, 8, Blocks.WALL.defaultState(), Blocks.WALL.defaultState(), false);
        this.fillWithBlocks(world, box, 4, 0, 0, 8, 1, 3, Blocks.WALL.defaultState(), Blocks.WALL.defaultState(), false);
        this.fillWithBlocks(world, box, 4, 0, 9, 8, 1, 12, Blocks.WALL.defaultState(), Blocks.WALL.defaultState(), false);
        this.fillWithBlocks(world, box, 0, 0, 4, 3, 1, 8, Blocks.WALL.defaultState(), Blocks.WALL.defaultState(), false);
        this.fillWithBlocks(world, box, 9, 0, 4, 12, 1, 8, Blocks.WALL.defaultState(), Blocks.WALL.defaultState(), false);

        // Sets wall at y -1 under the outer three rows of the two z-facing arms, x 4 to 8 with z 0
        // to 2 and z 10 to 12.
        for (int i = 4; i <= 8; ++i)
        {
            for (int j = 0; j <= 2; ++j)
            {
                this.placeBlockAt(world, Blocks.WALL.defaultState(), i, -1, j, box);
                this.placeBlockAt(world, Blocks.WALL.defaultState(), i, -1, 12 - j, box);
            }
        }

        // Does the same for the two x-facing arms, x 0 to 2 and x 10 to 12 with z 4 to 8.
        for (int i = 0; i <= 2; ++i)
        {
            for (int j = 4; j <= 8; ++j)
            {
                this.placeBlockAt(world, Blocks.WALL.defaultState(), i, -1, j, box);
                this.placeBlockAt(world, Blocks.WALL.defaultState(), 12 - i, -1, j, box);
            }
        }

        this.fillWithBlocks(world, box, 5, 5, 5, 7, 5, 7, Blocks.WALL.defaultState(), Blocks.WALL.defaultState(), false);
        // A one-block air shaft at x 6, z 6 from y 1 to 4, with a wall block under it at y 0.
        this.fillWithBlocks(world, box, 6, 1, 6, 6, 4, 6, Blocks.FLOOR.defaultState(), Blocks.FLOOR.defaultState(), false);
        this.placeBlock(world, Blocks.WALL.defaultState(), 6, 0, 6, box);

        // Comes after the 3 by 3 wall pad at y 5, so it is the last block written at 6, 5, 6.
        this.placeBlock(world, Blocks.ENTRANCE.defaultState(), 6, 5, 6, box);
        Vec3 entrancePos = new Vec3(this.originX(6, 6), this.originY(5), this.originZ(6, 6));

        // Calls whose box does not contain the entrance's world position skip placeEntrance.
        if (box.contains(entrancePos))
        {
            world.placeEntrance(Blocks.ENTRANCE, entrancePos, random);
        }

        return true;
    }

    /** The well room's blocks under the role names its code builds with: walls nether brick, inside air, rails fence, the well lava; chosen for this build. */
    private static final class Blocks {
        static final Box WALL = unnamed.Blocks.NETHER_BRICK;
        /**
         * Because this role is air, every FLOOR fill in generate empties space rather than laying
         * a floor.
         */
        static final Box FLOOR = unnamed.Blocks.AIR;
        static final Box ROOF = unnamed.Blocks.FENCE;
        static final Box ENTRANCE = unnamed.Blocks.LAVA;
    }
}
