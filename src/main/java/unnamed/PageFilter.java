/*
 * Guava predicate that accepts a widget only when it is non-null and its facing equals the stored
 * direction.
 */
package unnamed;

import com.google.common.base.Predicate;

class PageFilter implements Predicate
{
	private static final String logger = "CL_00002129";
	final Direction direction;
	final BranchingFeature feature;
	
	PageFilter(BranchingFeature ctr, Direction dir)
	{
		feature = ctr;
		direction = dir;
	}
	
	public boolean matchesOwner(AbstractAnimatedWidget c)
	{
		return c != null && c.getFacing() == direction;
	}
	
	/**
	 * The cast is unchecked, so a non-widget argument throws ClassCastException rather than
	 * returning false.
	 */
	@Override
	public boolean apply(Object p_apply_1_)
	{
		return matchesOwner((AbstractAnimatedWidget) p_apply_1_);
	}
}
