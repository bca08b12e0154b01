/*
 * Computes a packed RGB colour for a position by sampling the 3x3 horizontal square of blocks
 * around it, asking a ScoreEvaluator for each block's colour from its biome and position, and
 * averaging each channel separately. The three public methods differ only in which shared static
 * evaluator they pass to the common averaging routine.
 */
package unnamed;

public class ColorAverager {
    private static final ScoreEvaluator PRIMARY_EVALUATOR = new SortComparator();
    private static final ScoreEvaluator SECONDARY_EVALUATOR = new DefaultScorer();
    private static final ScoreEvaluator TERTIARY_EVALUATOR = new ScoreComparator2();
    private static final String CLASS_TAG = "CL_00002149";

    // Averages each colour channel over the 3x3 area around center.
    private static int averageColor(BlockAccessor blockAccessor,
            Vec3 center,
            ScoreEvaluator evaluator) {
        int red = 0;
        int green = 0;
        int blue = 0;
        // The corners differ only in the first and third coordinates, from -1 to +1, so the area
        // stays on the centre's level; the divisor of 9 below assumes these corners enclose nine
        // positions.
        for (BlockPos pos : (Iterable<BlockPos>) Vec3.betweenCorners(center.offset(-1,
                0,
                -1),
                center.offset(1,
                0,
                1))) {
            int color = evaluator.evaluate(blockAccessor.getBiome(pos),
                    pos);
            // Channels are read from bits 16-23, 8-15 and 0-7, so any bits above 23 are dropped;
            // for example 0x336699 adds 0x33, 0x66 and 0x99.
            red += (color & 0xff0000) >> 16;
            green += (color & 0xff00) >> 8;
            blue += color & 0xff;
        }
        // Integer division truncates: a red sum of 460 gives 51 (0x33), and nine full channels sum
        // to at most 2295, so no channel overflows.
        return (red / 9 & 0xff) << 16 | (green / 9 & 0xff) << 8 | blue / 9 & 0xff;
    }

    public static int averagePrimaryColor(BlockAccessor blockAccessor,
            Vec3 center) {
        return averageColor(blockAccessor,
                center,
                PRIMARY_EVALUATOR);
    }

    public static int averageSecondaryColor(BlockAccessor blockAccessor,
            Vec3 center) {
        return averageColor(blockAccessor,
                center,
                SECONDARY_EVALUATOR);
    }

    public static int averageTertiaryColor(BlockAccessor blockAccessor,
            Vec3 center) {
        return averageColor(blockAccessor,
                center,
                TERTIARY_EVALUATOR);
    }
}
