/*
 * Looks for a nearby entity matching three predicates, picks a spot from TargetUtils.searchAround
 * that is no nearer that entity than the steering task is, and drives the cached navigator along a
 * path to it. canUse finds the entity and builds the path, start hands that path to the navigator,
 * and canContinueToUse holds until the navigator reports done.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.List;

public class ChaseTask extends AbstractSlot2 {
    /**
     * Passes this task to TargetMatcher; canUse ANDs it with EntityPredicates.SELECTABLE and the
     * constructor filter.
     */
    public final Predicate entitySelector = new TargetMatcher(this);
    protected AbstractSteeringTask steeringTask;
    private double range;
    private double threshold;
    protected AbstractAnimatedWidget target;
    private float speed;
    private Path path;
    private CacheConfig cacheConfig;
    private Predicate filter;
    private static final String ID = "CL_00001574";

    public ChaseTask(AbstractSteeringTask task, Predicate filter, float speed,
            double range, double threshold) {
        this.steeringTask = task;
        this.filter = filter;
        this.speed = speed;
        this.range = range;
        this.threshold = threshold;
        // The navigator is read once here; canUse, canContinueToUse and start use this copy, while
        // onDetach asks getNavigator again each time.
        this.cacheConfig = task.getNavigator();
        this.setIndex(1);
    }

    @Override
    public boolean canUse() {
        // The search box is the task's bounding box widened by speed on both horizontal axes and
        // by 3.0 vertically, so a speed of 8 widens it by 8 sideways.
        List entities = this.steeringTask.world.collectWithin(AbstractAnimatedWidget.class,
                this.steeringTask.getBoundingBox().inflate(this.speed, 3.0D, this.speed),
                Predicates.and(
                EntityPredicates.SELECTABLE, this.entitySelector, this.filter));

        if (entities.isEmpty()) {
            return false;
        } else {
            // Only the first entity in the returned list becomes the target.
            this.target = (AbstractAnimatedWidget) entities.get(0);
            Vec32 spot = TargetUtils.searchAround(
                    this.steeringTask, 16, 7, new Vec32(this.target.posX, this.target.posY, this.target.posZ));

            if (spot == null) {
                return false;
            } else if (this.target.getDistanceSq(spot.xCoord, spot.yCoord, spot.zCoord)
                    < this.target.getDistanceSqToEntity(this.steeringTask)) {
                // the found spot must not be closer to the target than we already are
                return false;
            } else {
                this.path = this.cacheConfig.createPath(spot.xCoord, spot.yCoord, spot.zCoord);
                // Succeeds only when a path exists and its isAtDestination check on the spot
                // passes; the path stays stored for start.
                return this.path == null ? false : this.path.isAtDestination(spot);
            }
        }
    }

    @Override
    public boolean canContinueToUse() {
        return !this.cacheConfig.isDone();
    }

    @Override
    public void start() {
        // Relies on the path stored by a successful canUse, with range as the second argument.
        this.cacheConfig.moveTo(this.path, this.range);
    }

    @Override
    public void stop() {
        this.target = null;
    }

    @Override
    public void onDetach() {
        // within 7 blocks (squared distance 49) the near speed is used
        if (this.steeringTask.getDistanceSqToEntity(this.target) < 49.0D) {
            this.steeringTask.getNavigator().setSpeed(this.threshold);
        } else {
            this.steeringTask.getNavigator().setSpeed(this.range);
        }
    }
}
