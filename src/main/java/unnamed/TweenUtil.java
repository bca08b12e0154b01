package unnamed;

/** The blocks the moving piston block entity (TileEntityKappa) compares with. */
final class TweenUtil {
    /** The moving block. */
    static final MovingBlockBase ORIGIN = (MovingBlockBase) Blocks.MOVING_PISTON;
    /** The block that carries entities along instead of shoving them (no slime block in this build). */
    static final Box MODE_A = BlockTypes.STICKY;

    private TweenUtil() {
    }
}
