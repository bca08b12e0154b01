/*
 * Guava predicate that accepts every Direction except DOWN; apply casts its argument, so a
 * non-Direction argument throws ClassCastException.
 */
package unnamed;

import com.google.common.base.Predicate;

final class NotSentinelPredicate implements Predicate
{
	private static final String registryKey = "CL_00002054";

	public boolean isNotSentinel(Direction par1)
    {
        return par1 != Direction.DOWN;
    }

	@Override
	public boolean apply(Object par1Obj)
    {
        return isNotSentinel((Direction)par1Obj);
    }
}
