/*
 * When the host's revenge timer changes, this goal makes the host target its revenge target. In
 * strict mode it also passes that target to nearby entities of the host's own class that have no
 * target, are not on the attacker's team and whose class is not among the given types, before the
 * inherited start runs.
 */
package unnamed;

import java.util.List;

public class AbstractCacheNode extends SimplePathNavigator {
    private boolean strict;
    private int mode;
    private final Class[] targetTypes;
    private static final String ID = "CL_00001619";

    public AbstractCacheNode(AbstractSteeringTask owner, boolean strict, Class... types) {
        super(owner, false);
        this.strict = strict;
        this.targetTypes = types;
        this.setIndex(1);
    }

    @Override
    public boolean canUse() {
        // mode starts at 0, so a timer still at 0 never activates the goal.
        return this.host.getRevengeTimer() != this.mode && this.isPositionValid(this.host.getRevengeTarget(), false);
    }

    @Override
    public void start() {
        this.host.setTarget(this.host.getRevengeTarget());
        // Recording the host's revenge timer makes canUse return false until a new hit changes it
        // again, so the alert fires once per change.
        this.mode = this.host.getRevengeTimer();
        if (this.strict) {
            // The one-block box at the host is inflated by range horizontally and 10 vertically,
            // so range 16 searches 33 by 21 by 33 blocks.
            double range = this.getSearchRange();
            for (AbstractSteeringTask task : (List<AbstractSteeringTask>) this.host.world.getEntities(this.host.getClass(),
                    new BoundingBox(this.host.posX, this.host.posY, this.host.posZ,
                            this.host.posX + 1.0, this.host.posY + 1.0, this.host.posZ + 1.0)
                            .inflate(range, 10.0, range))) {
                if (this.host != task
                        && task.getTarget() == null
                        && !task.isOnSameTeam(this.host.getRevengeTarget())) {
                    // skip entities whose class is one of the listed types
                    int excluded = 0;
                    for (Class type : this.targetTypes) {
                        // The exact class must match, so subclasses of a listed type are still
                        // alerted.
                        if (task.getClass() == type) {
                            excluded = 1;
                            break;
                        }
                    }
                    if (excluded == 0) {
                        this.notifyTarget(task, this.host.getRevengeTarget());
                    }
                }
            }
        }
        super.start();
    }

    /**
     * Each qualifying entity goes through this hook, so overriding it changes how allies are
     * alerted.
     */
    protected void notifyTarget(AbstractSteeringTask task, ParticleEmitter target) {
        task.setTarget(target);
    }
}
