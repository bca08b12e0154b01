/*
 * Filters candidate targets for a chase task by accepting an object only when it is alive and
 * included by the steering task's senses.
 */
package unnamed;

import com.google.common.base.Predicate;

class TargetMatcher implements Predicate
{
    private static final String logger = "CL_00001575";
    final ChaseTask task;

	TargetMatcher(ChaseTask task)
	{
		this.task = task;
	}

	@Override
	public boolean apply(Object arg) {
		// Any argument that is not an AbstractAnimatedWidget throws ClassCastException here.
		return matches((AbstractAnimatedWidget) arg);
	}

	public boolean matches(AbstractAnimatedWidget entity)
	{
		return entity.isAlive() && task.steeringTask.getSenses().include(entity);
	}
}
