package unnamed;

/**
 * The facing of a dispenser-like source (Context8): its direction from the block value, and the
 * point just in front of its face where dispensed things start.
 */
public final class FacingUtil {

    private FacingUtil() {
    }

    /** The facing kept in the low three bits of a dispenser's block value. */
    public static Direction directionOf(int value) {
        return Direction.fromIndex(value & 7);
    }

    /** The point 0.7 from the source's centre toward its facing. */
    public static Vector3Provider vectorOf(Context8 context) {
        Direction direction = directionOf(context.getStateValue());
        return new Vector3d(context.getX() + 0.7D * direction.getOffsetX(),
                context.getY() + 0.7D * direction.getOffsetY(),
                context.getZ() + 0.7D * direction.getOffsetZ());
    }
}
