/*
 * Builds one structure piece that reserves a box and fills columns of material to random depths
 * along z. tryCreate works out the box from an origin and a direction, and returns a piece only
 * when the box passes isLargeEnough and no piece in the given list intersects it. The constructor
 * draws a seed from the caller's Random. postLoad writes that seed into a tag and postPlace reads
 * it back. generate rebuilds its own Random from the seed, so every pass gives the same shape.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class FallbackPieces extends WeightedPieceGenerator {
    /**
     * Set once in the constructor or read from a tag. It stays 0 in a piece made with the
     * no-argument constructor until postPlace runs.
     */
    private int seed;
    private static final String CLASS_ID = "CL_00000455";

    public FallbackPieces() {}

    public FallbackPieces(int genDepth, Random random, BoundingBox2 box, Direction direction) {
        super(genDepth);
        this.direction = direction;
        position = box;
        // Takes one int from the shared Random, which moves that generator on for whatever uses it
        // next.
        seed = random.nextInt();
    }

    public static FallbackPieces tryCreate(List pieces,
                                           Random random,
                                           int x,
                                           int y,
                                           int z,
                                           Direction direction,
                                           int genDepth) {
        // The offsets -1, -3, 0 and extents 5, 10, 8 are given relative to the origin, and
        // direction turns them.
        BoundingBox2 box = BoundingBox2.createBox(x,
                y,
                z,
                -1,
                -3,
                0,
                5,
                10,
                8,
                direction);
        // Returns null when the box is too small or overlaps an existing piece, so callers must
        // check for null.
        return isLargeEnough(box) && AbstractBoxFiller.findIntersecting(pieces, box) == null ? new FallbackPieces(genDepth, random, box, direction) : null;
    }

    @Override
    protected void postPlace(NbtCompound tag) {
        super.postPlace(tag);
        // Must use the same key that postLoad writes, or a reloaded piece gets seed 0.
        seed = tag.getInt(StringDecoder.decode("M2UzNGNkYzM1ZTFlN2QwYzA0YjIyYWJlODc1YzdmM2ZlNmY4NWFmSOSC"));
    }

    @Override
    protected void postLoad(NbtCompound tag) {
        super.postLoad(tag);
        tag.putInt(StringDecoder.decode("M2UzNGNkYzM1ZTFlN2QwYzA0YjIyYWJlODc1YzdmM2ZlNmY4NWFmSOSC"), seed);
    }

    @Override
    public boolean generate(World2 world, Random random, BoundingBox2 box) {
        // The stored seed makes the random column depths the same on every generation pass.
        Random seededRandom = new Random(seed);
        // Rows y 3 to 4 across x 0 to 4 fill from z 0 to nextInt(8), so each column is between 1
        // and 8 blocks deep.
        for (int x = 0; x <= 4; ++x) {
            for (int y = 3; y <= 4; ++y) {
                fillWithBlocks(world,
                        box,
                        x,
                        y,
                        0,
                        x,
                        y,
                        seededRandom.nextInt(8),
                        BlockTypes.material.get(),
                        BlockTypes.material.get(),
                        false);
            }
        }
        // The nextInt calls must stay in this order; reordering them changes the shape for seeds
        // already saved.
        fillWithBlocks(world,
                box,
                0,
                5,
                0,
                0,
                5,
                seededRandom.nextInt(8),
                BlockTypes.material.get(),
                BlockTypes.material.get(),
                false);
        fillWithBlocks(world,
                box,
                4,
                5,
                0,
                4,
                5,
                seededRandom.nextInt(8),
                BlockTypes.material.get(),
                BlockTypes.material.get(),
                false);
        // The y 2 row uses nextInt(5), so it fills from z 0 up to z 0..4.
        for (int x = 0; x <= 4; ++x) {
            fillWithBlocks(world,
                    box,
                    x,
                    2,
                    0,
                    x,
                    2,
                    seededRandom.nextInt(5),
                    BlockTypes.material.get(),
                    BlockTypes.material.get(),
                    false);
        }
        // The bottom two rows use nextInt(3); for example, a draw of 2 fills z 0 through 2.
        for (int x = 0; x <= 4; ++x) {
            for (int y = 0; y <= 1; ++y) {
                fillWithBlocks(world,
                        box,
                        x,
                        y,
                        0,
                        x,
                        y,
                        seededRandom.nextInt(3),
                        BlockTypes.material.get(),
                        BlockTypes.material.get(),
                        false);
            }
        }
        return true;
    }
}
