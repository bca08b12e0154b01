/*
 * Builds one fixed room piece for a structure generator. create sizes a 9-by-7-by-9 box from an
 * origin and facing. It returns a room only when the base class judges the box large enough and no
 * piece in the list overlaps it. populate asks the base class to attach further pieces.
 * checkPlacement writes the room as a sequence of box fills in which later fills overwrite earlier
 * ones, so their order shapes the result.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class DecoratedRoom extends WeightedPieceGenerator {

    private static final String TYPE_ID = "CL_00000458";
    public DecoratedRoom() {}

    /**
     * The facing and box are stored in base-class fields, which populate and the fill helpers read
     * later.
     */
    public DecoratedRoom(final int genDepth, final Random random, final BoundingBox2 boundingBox, final Direction direction) {
        super(genDepth);
        this.direction = direction;
        this.boundingBox = boundingBox;
    }

    @Override
    public void populate(final AbstractBoxFiller filler, final List list, final Random random) {
        // The offset passed to both generator calls is 1, or 5 when the facing is DIRECTION_A or
        // DIRECTION_B.
        int depth = 1;
        if (direction == Direction.DIRECTION_A || direction == Direction.DIRECTION_B) {
            depth = 5;
        }
        // Each call's last argument is true unless nextInt(8) returns 0, so each draw holds with
        // odds 7 in 8, independently. The filler is cast to Population, so it must be one.
        generateRandom((Population) filler, list, random, 0, depth, random.nextInt(8) > 0);
        generateByType((Population) filler, list, random, 0, depth, random.nextInt(8) > 0);
    }

    public static DecoratedRoom create(final List list, final Random random, final int x, final int y, final int z,
                                        final Direction direction, final int genDepth) {

        final BoundingBox2 box = BoundingBox2.createBox(x, y, z, -3, 0, 0, 9, 7, 9, direction);
        // Returns null when the box is rejected, so callers must check before using the room.
        return isLargeEnough(box) && AbstractBoxFiller.findIntersecting(list, box) == null ? new DecoratedRoom(genDepth, random, box, direction) : null;
    }

    @Override
    public boolean checkPlacement(final World2 world, final Random random, final BoundingBox2 box) {

        // Solid layers go down first, then the air fill clears the interior, then walls and rails
        // are cut back in; moving the air fill later would erase them.
        fillWithBlocks(world, box, 0, 0, 0, 8, 1, 8, Blocks.BLOCK_A.getDefaultState(), Blocks.BLOCK_A.getDefaultState(), false);

        fillWithBlocks(world, box, 0, 2, 0, 8, 5, 8, Blocks.BLOCK_C.getDefaultState(), Blocks.BLOCK_C.getDefaultState(), false);

        fillWithBlocks(world, box, 0, 6, 0, 8, 6, 5, Blocks.BLOCK_A.getDefaultState(), Blocks.BLOCK_A.getDefaultState(),  false);

        fillWithBlocks(world, box, 0, 2, 0, 2, 5, 0, Blocks.BLOCK_A.getDefaultState(), Blocks.BLOCK_A.getDefaultState(), false);

        fillWithBlocks(world, box, 6, 2, 0, 8, 5, 0, Blocks.BLOCK_A.getDefaultState(), Blocks.BLOCK_A.getDefaultState(), false);

        fillWithBlocks(world, box, 1, 3, 0, 1, 4, 0, Blocks.BLOCK_B.getDefaultState(), Blocks.BLOCK_B.getDefaultState(), false);

        fillWithBlocks(world, box, 7, 3, 0, 7, 4, 0, Blocks.BLOCK_B.getDefaultState(), Blocks.BLOCK_B.getDefaultState(), false);

        fillWithBlocks(world, box, 0, 2, 4, 8, 2, 8, Blocks.BLOCK_A.getDefaultState(), Blocks.BLOCK_A.getDefaultState(), false);

        fillWithBlocks(world, box, 1, 1, 4, 2, 2, 4, Blocks.BLOCK_C.getDefaultState(), Blocks.BLOCK_C.getDefaultState(), false);

        fillWithBlocks(world, box, 6, 1, 4, 7, 2, 4, Blocks.BLOCK_C.getDefaultState(), Blocks.BLOCK_C.getDefaultState(), false);

        fillWithBlocks(world, box, 0, 3, 8, 8, 3, 8, Blocks.BLOCK_B.getDefaultState(), Blocks.BLOCK_B.getDefaultState(), false);

        fillWithBlocks(world, box, 0, 3, 6, 0, 3, 7, Blocks.BLOCK_B.getDefaultState(), Blocks.BLOCK_B.getDefaultState(), false);

        fillWithBlocks(world, box, 8, 3, 6, 8, 3, 7, Blocks.BLOCK_B.getDefaultState(), Blocks.BLOCK_B.getDefaultState(), false);

        fillWithBlocks(world, box, 0, 3, 4, 0, 5, 5, Blocks.BLOCK_A.getDefaultState(), Blocks.BLOCK_A.getDefaultState(), false);

        fillWithBlocks(world, box, 8, 3, 4, 8, 5, 5, Blocks.BLOCK_A.getDefaultState(), Blocks.BLOCK_A.getDefaultState(), false);

        fillWithBlocks(world, box, 1, 3, 5, 2, 5, 5, Blocks.BLOCK_A.getDefaultState(), Blocks.BLOCK_A.getDefaultState(), false);

        fillWithBlocks(world, box, 6, 3, 5, 7, 5, 5, Blocks.BLOCK_A.getDefaultState(), Blocks.BLOCK_A.getDefaultState(), false);

        fillWithBlocks(world, box, 1, 4, 5, 1, 5, 5, Blocks.BLOCK_B.getDefaultState(), Blocks.BLOCK_B.getDefaultState(), false);

        fillWithBlocks(world, box, 7, 4, 5, 7, 5, 5, Blocks.BLOCK_B.getDefaultState(), Blocks.BLOCK_B.getDefaultState(), false);

        // Adds a 9-by-6 layer one below the box origin, 54 placements, under z 0..5 only.
        for (int z = 0; z <= 5; ++z) {
            for (int x = 0; x <= 8; ++x) {
                placeBlock(world, Blocks.BLOCK_A.getDefaultState(), x, -1, z, box);
            }
        }

        // Always reports success; nothing above checks a fill's outcome.
        return true;
    }


    /** The room's blocks under the role names its code builds with: walls and floor nether brick, rails fence, inside air; chosen for this build. */
    private static final class Blocks {
        static final Box BLOCK_A = unnamed.Blocks.NETHER_BRICK;
        static final Box BLOCK_B = unnamed.Blocks.FENCE;
        static final Box BLOCK_C = unnamed.Blocks.AIR;
    }
}
