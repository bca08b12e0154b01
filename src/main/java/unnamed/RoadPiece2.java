/*
 * Builds one corridor section: createPiece sizes a 5×7×5 box and returns a piece only when that
 * box is large enough and overlaps none of the existing pieces. The constructor decides once, by
 * chance, whether the section will hold extra content. The extraRoom flag is written to and read
 * from the NBT tag under one key, so that decision carries over when the piece is saved and
 * loaded. placeAt then lays the floor, the walls with their window openings and the roof, and
 * places the extra content at most once.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RoadPiece2 extends WeightedPieceGenerator
{
    /**
     * True until the extra content has been placed; placeAt clears it so the content is never
     * placed twice.
     */
    private boolean extraRoom;
    private static final String ID = "CL_00000463";

    public RoadPiece2() {}

    public RoadPiece2(int i, Random random, BoundingBox2 c, Direction c1)
    {
        super(i);
        this.facing = c1;
        this.boundingBox = c;
        // nextInt(3) returns 0, 1 or 2, so about one section in three gets the extra content.
        this.extraRoom = random.nextInt(3) == 0;
    }

    @Override
    protected void postPlace(NbtCompound tag)
    {
        super.postPlace(tag);
        this.extraRoom = tag.getBoolean(StringDecoder.decode("OTFjMmI5ZWU0YTk4YjVjNzgzMDZhODgwZWEyZTE5Yzg0ZTcxYjg4SOSC"));
    }

    @Override
    protected void postLoad(NbtCompound tag)
    {
        super.postLoad(tag);
        tag.putBoolean(StringDecoder.decode("OTFjMmI5ZWU0YTk4YjVjNzgzMDZhODgwZWEyZTE5Yzg0ZTcxYjg4SOSC"), extraRoom);
    }

    @Override
    public void addComponentParts(AbstractBoxFiller list, List list1, Random random)
    {
        generateByType((Population)list, list1, random, 0, 1, true);
    }

    public static RoadPiece2 createPiece(List pieces, Random random, int x, int y, int z, Direction dir, int i1)
    {
        // The offsets (-1, 0, 0) and the size 5×7×5 are turned by dir into world coordinates, so
        // the box spans local x 0–4, y 0–6 and z 0–4.
        BoundingBox2 boundingBox1 = BoundingBox2.createBox(x, y, z, -1, 0, 0, 5, 7, 5, dir);
        // Returns null when the box is too small or overlaps another piece, so callers must check
        // for null before using the result.
        return isLargeEnough(boundingBox1) && AbstractBoxFiller.findIntersecting(pieces, boundingBox1) == null ? new RoadPiece2(i1, random, boundingBox1, dir) : null;
    }

    @Override
    public boolean placeAt(World2 world, Random random, BoundingBox2 bb)
    {
        fillBlocks(world, bb, 0, 0, 0, 4, 1, 4, Blocks.STONE_BRICKS.defaultState(), Blocks.STONE_BRICKS.defaultState(), false);
        fillBlocks(world, bb, 0, 2, 0, 4, 5, 4, Blocks.AIR.defaultState(), Blocks.AIR.defaultState(), false);
        // Solid wall along x=0; the next two fills put window blocks into it at z=1 and z=3, y
        // 3–4.
        fillBlocks(world, bb, 0, 2, 0, 0, 5, 4, Blocks.STONE_BRICKS.defaultState(), Blocks.STONE_BRICKS.defaultState(), false);
        fillBlocks(world, bb, 0, 3, 1, 0, 4, 1, Blocks.OAK_PLANKS.defaultState(), Blocks.OAK_PLANKS.defaultState(), false);
        fillBlocks(world, bb, 0, 3, 3, 0, 4, 3, Blocks.OAK_PLANKS.defaultState(), Blocks.OAK_PLANKS.defaultState(), false);
        // The x=4 side is walled only at z=0, and the z=4 wall below covers x 1–4, which leaves
        // openings at z=0 and on the x=4 side.
        fillBlocks(world, bb, 4, 2, 0, 4, 5, 0, Blocks.STONE_BRICKS.defaultState(), Blocks.STONE_BRICKS.defaultState(), false);
        fillBlocks(world, bb, 1, 2, 4, 4, 5, 4, Blocks.STONE_BRICKS.defaultState(), Blocks.STONE_BRICKS.defaultState(), false);
        fillBlocks(world, bb, 1, 3, 4, 1, 4, 4, Blocks.OAK_PLANKS.defaultState(), Blocks.STONE_BRICKS.defaultState(), false);
        fillBlocks(world, bb, 3, 3, 4, 3, 4, 4, Blocks.OAK_PLANKS.defaultState(), Blocks.STONE_BRICKS.defaultState(), false);

        // the extra content is placed only once, when its position lies inside the box
        if (this.extraRoom && bb.contains(new Vec3(shiftByMode(1, 3), offsetIfSet(2), shiftByModeReversed(1, 3))))
        {
            // The flag is cleared before the chest call, so later placeAt calls with other
            // bounding boxes skip this branch.
            this.extraRoom = false;
            // 2 + nextInt(4) asks for between 2 and 5 items.
            generateChest(world, bb, random, 1, 2, 3, pieces, 2 + random.nextInt(4));
        }

        fillBlocks(world, bb, 0, 6, 0, 4, 6, 4, Blocks.STONE_BRICKS.defaultState(), Blocks.STONE_BRICKS.defaultState(), false);

        // Places one block at y=-1 under each of the 25 floor cells, one layer below the floor.
        for (int i = 0; i <= 4; ++i)
        {
            for (int j = 0; j <= 4; ++j)
            {
                placeBlock(world, Blocks.STONE_BRICKS.defaultState(), i, -1, j, bb);
            }
        }

        return true;
    }

    /** The corridor's blocks under the names its code builds with: walls nether brick, windows fence, inside air; chosen for this build. */
    private static final class Blocks {
        static final Box STONE_BRICKS = unnamed.Blocks.NETHER_BRICK;
        static final Box OAK_PLANKS = unnamed.Blocks.FENCE;
        static final Box AIR = unnamed.Blocks.AIR;
    }
}
