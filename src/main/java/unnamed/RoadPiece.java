/*
 * Builds a sloped corridor piece. createPiece places a 5 by 14 by 10 box from a start point and
 * direction, and rejects it when it is too small or overlaps a listed piece. addComponentParts
 * hands the piece on to generateNext. postProcess then builds the corridor one z slice at a time:
 * floor, air, stairs, walls, ceiling and fence rails.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RoadPiece extends WeightedPieceGenerator
{
    private static final String __OBFID = "CL_00000457";
    /**
     * Leaves type, direction and box unset.
     */
    public RoadPiece() {
    }

    /**
     * The random source is accepted but not stored.
     */
    public RoadPiece(final int type, final Random random, final BoundingBox2 boundingBox, final Direction direction) {
        super(type);
        this.direction = direction;
        this.boundingBox = boundingBox;
    }

    @Override
    public void addComponentParts(final AbstractBoxFiller component, final List pieces, final Random random) {
        // The cast needs the component to be a Population, or a ClassCastException is thrown.
        this.generateNext((Population)component, pieces, random, 1, 0, true);
    }

    public static RoadPiece createPiece(final List weightedBoxFillers, final Random random, final int x, final int y, final int z, final Direction direction, final int type) {
        // The box starts one block left of and seven below the start point, and is oriented by
        // direction.
        final BoundingBox2 box = BoundingBox2.createBox(x, y, z, -1, -7, 0, 5, 14, 10, direction);
        // Returns null, not a piece, so callers must check before adding it to the list.
        return isLargeEnough(box) && AbstractBoxFiller.findIntersecting(weightedBoxFillers, box) == null ? new RoadPiece(type, random, box, direction) : null;
    }

    @Override
    public boolean postProcess(final World2 world, final Random random, final BoundingBox2 box) {
        // Computed once, so every stair in the piece uses the same turned index.
        final int rot = this.turnedIndex(Blocks.ROAD_BLOCKS, 2);
        // one slice per z step, the floor rising as z decreases
        for (int z = 0; z <= 9; ++z) {
            // The floor steps from 7 at z=0 down to 1 at z=6, and stays 1 through z=9.
            final int floorY = Math.max(1, 7 - z);
            // For example, z=0 gives min(max(12,14),13)=13, z=6 gives 8 and z=9 gives 6, so at
            // least four air rows stay above the floor.
            final int ceilingY = Math.min(Math.max(floorY + 5, 14 - z), 13);
            final int slabZ = z;
            this.fillBlocks(world, box, 0, 0, z, 4, floorY, z, Blocks.ROAD_EDGE.defaultState(), Blocks.ROAD_EDGE.defaultState(), false);
            this.fillBlocks(world, box, 1, floorY + 1, z, 3, ceilingY - 1, z, Blocks.ROAD_STONE.defaultState(), Blocks.ROAD_STONE.defaultState(), false);
            // Stairs fill the row just above the floor on z 0 to 6, replacing the air placed
            // there.
            if (z <= 6) {
                this.placeBlock(world, Blocks.ROAD_BLOCKS.blockAt(rot), 1, floorY + 1, z, box);
                this.placeBlock(world, Blocks.ROAD_BLOCKS.blockAt(rot), 2, floorY + 1, z, box);
                this.placeBlock(world, Blocks.ROAD_BLOCKS.blockAt(rot), 3, floorY + 1, z, box);
            }
            this.fillBlocks(world, box, 0, ceilingY, z, 4, ceilingY, z, Blocks.ROAD_EDGE.defaultState(), Blocks.ROAD_EDGE.defaultState(), false);
            this.fillBlocks(world, box, 0, floorY + 1, z, 0, ceilingY - 1, z, Blocks.ROAD_EDGE.defaultState(), Blocks.ROAD_EDGE.defaultState(), false);
            this.fillBlocks(world, box, 4, floorY + 1, z, 4, ceilingY - 1, z, Blocks.ROAD_EDGE.defaultState(), Blocks.ROAD_EDGE.defaultState(), false);
            // Fences come after the side walls, so on even z they replace two wall blocks on each
            // side.
            if ((z & 0x1) == 0x0) {
                this.fillBlocks(world, box, 0, floorY + 2, z, 0, floorY + 3, z, Blocks.ROAD_FENCE.defaultState(), Blocks.ROAD_FENCE.defaultState(), false);
                this.fillBlocks(world, box, 4, floorY + 2, z, 4, floorY + 3, z, Blocks.ROAD_FENCE.defaultState(), Blocks.ROAD_FENCE.defaultState(), false);
            }
            // extend the bottom row down below the piece
            for (int x = 0; x <= 4; ++x) {
                // Starts at y=-1 so the column continues below the piece's floor row.
                this.fillDownwards(world, Blocks.ROAD_EDGE.defaultState(), x, -1, slabZ, box);
            }
        }
        return true;
    }

    /** The stair corridor's blocks under the role names its code builds with: steps stairs, walls nether brick, inside air, rails fence; chosen for this build. */
    private static final class Blocks {
        static final Box ROAD_BLOCKS = unnamed.Blocks.STONE_STAIRS;
        static final Box ROAD_EDGE = unnamed.Blocks.NETHER_BRICK;
        static final Box ROAD_STONE = unnamed.Blocks.AIR;
        static final Box ROAD_FENCE = unnamed.Blocks.FENCE;
    }
}
