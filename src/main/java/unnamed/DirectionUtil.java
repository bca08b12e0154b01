package unnamed;

/** Direction picks for dispenser behaviours. */
public final class DirectionUtil {
    private DirectionUtil() {
    }

    /** One of the six directions at random (Direction.random). */
    public static Direction randomDirection(java.util.Random random) {
        return Direction.random(random);
    }
}
