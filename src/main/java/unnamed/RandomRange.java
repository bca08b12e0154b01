/*
 * Picks random integers within a min/max range held by the parent entry.
 */
package unnamed;

import java.util.Random;

class RandomRange extends QueueEntry {

    private static final String CLASS_ID = "CL_00002189";

    public RandomRange(int min, int max) {
        super(min, max);
    }

    public int nextValue(Random random) {
        // If min is at least max it returns min; otherwise bounds are inclusive, e.g. 2..4 yields
        // 2, 3 or 4.
        return (Integer) this.getMin() >= (Integer) this.getMax() ? (Integer) this.getMin() : (Integer) this.getMin() + random.nextInt((Integer) this.getMax() - (Integer) this.getMin() + 1);
    }
}
