package unnamed;

import java.util.Random;

/**
 * Random helpers under the names the ore block RandomHeightTree uses.
 */
public class Randoms {
    /** A whole number from min to max, both included (= MathUtil.randomInRange). */
    public static int nextInRange(Random random, int min, int max) {
        return MathUtil.randomInRange(random, min, max);
    }
}
