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
        this.setMode(1);
    }

    @Override
    public boolean shouldExecute() {
        return this.host.getMode() != this.mode && this.isInReach(this.host.getTarget(), false);
    }

    @Override
    public void updateTask() {
        this.host.setTarget(this.host.getTarget());
        // Recording the host's mode makes shouldExecute return false until that mode changes
        // again, so the alert fires once per change.
        this.mode = this.host.getMode();
        if (this.strict) {
            double range = this.getRange();
            // The search box is the host's unit cell grown by range horizontally and 10
            // vertically. With range 16 it spans 33 by 21 by 33.
            for (AbstractSteeringTask task : (List<AbstractSteeringTask>) this.host.world.getEntities(this.host.getClass(),
                    new BoundingBox(this.host.x, this.host.y, this.host.z,
                            this.host.x + 1.0, this.host.y + 1.0, this.host.z + 1.0)
                            .inflate(range, 10.0, range))) {
                if (this.host != task
                        && task.getActiveTarget() == null
                        && !task.isPositionValid(this.host.getTarget())) {
                    // skip entities whose class is one of the listed types
                    int excluded = 0;
                    for (Class type : this.targetTypes) {
                        // The match is by exact class, so subclasses of a listed type are still
                        // notified.
                        if (task.getClass() == type) {
                            excluded = 1;
                            break;
                        }
                    }
                    if (excluded == 0) {
                        this.notifyTarget(task, this.host.getTarget());
                    }
                }
            }
        }
        super.updateTask();
    }

    protected void notifyTarget(AbstractSteeringTask task, ParticleEmitter target) {
        task.setTarget(target);
    }
}
