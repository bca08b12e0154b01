/*
 * Chooses a target for the host: canUse, after a random gate, collects nearby objects of
 * targetClass that pass both filters, sorts them with comparator and stores the first in target;
 * start then gives that target to the host before the parent's start, so it relies on a successful
 * canUse first.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.Collections;
import java.util.List;

public class WanderGoal7 extends SimplePathNavigator {

    protected final Class targetClass;
    private final int chance;
    protected final ScoreComparator comparator;
    protected Predicate targetFilter;
    protected ParticleEmitter target;

    private static final String NAME = "CL_00001620";

    public WanderGoal7(AbstractSteeringTask entity, Class targetClass, boolean flag) {
        this(entity, targetClass, flag, false);
    }

    public WanderGoal7(AbstractSteeringTask entity, Class targetClass, boolean flag, boolean otherFlag) {
        // Defaults chance to 10 and passes a null filter.
        this(entity, targetClass, 10, flag, otherFlag, null);
    }

    public WanderGoal7(AbstractSteeringTask entity, Class targetClass, int chance, boolean flag, boolean otherFlag, Predicate filter) {
        super(entity, flag, otherFlag);
        this.targetClass = targetClass;
        this.chance = chance;
        this.comparator = new ScoreComparator(entity);
        this.setIndex(1);
        this.targetFilter = new TargetFilter3(this, filter);
    }

    @Override
    public boolean canUse() {
        // With chance 10, nextInt returns 0 to 9 and only 0 continues, about one call in ten; a
        // chance of zero or less skips the gate.
        if (this.chance > 0 && this.host.getRandom().nextInt(this.chance) != 0) {
            return false;
        } else {
            double d = this.getSearchRange();
            List list = this.host.world.collectWithin(this.targetClass, this.host.getBoundingBox().inflate(d, 4.0D, d), Predicates.and(this.targetFilter, new NotLockedFilter()));
            // After sorting, element 0 is the one comparator ranks first.
            Collections.sort(list, this.comparator);
            if (list.isEmpty()) {
                return false;
            } else {
                this.target = (ParticleEmitter)list.get(0);
                return true;
            }
        }
    }

    @Override
    public void start() {
        this.host.setTarget(this.target);
        super.start();
    }
}
