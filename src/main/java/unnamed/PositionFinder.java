package unnamed;

/**
 * Random positions for goals to walk to: the name the horse's taming goal (MoveToTargetGoal)
 * calls TargetUtils.findTarget by.
 */
public class PositionFinder {

    /** A random reachable position within xzRange blocks across and yRange up or down, or null. */
    public static Vec32 getTargetPosition(AbstractSteeringTask entity, int xzRange, int yRange) {
        return TargetUtils.findTarget(entity, xzRange, yRange);
    }
}
