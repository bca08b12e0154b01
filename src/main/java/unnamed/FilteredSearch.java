/*
 * Builds a WanderGoal7 from the given arguments, then sets its filter to a TargetFilter over this
 * goal, the predicate and the task.
 */
package unnamed;

import com.google.common.base.Predicate;

class FilteredSearch extends WanderGoal7 {
    public FilteredSearch(
            AbstractSteeringTask c,
            Class c1,
            int i, boolean z,
            boolean z1,
            Predicate predicate) {
        super(c, c1, i, z, z1, predicate);
        filter = new TargetFilter(this, predicate, c);
    }

    private static final String CLASS_ID = "CL_00002231";
}
