/*
 * A Guava predicate that accepts every direction except the SENTINEL value.
 */
package unnamed;

import com.google.common.base.Predicate;

final class NotSentinelPredicate2 implements Predicate {
    private static final String classId = "CL_00002059";

    public boolean isNotSentinel(Direction c) {
        return c != Direction.SENTINEL;
    }

    @Override
    public boolean apply(Object p1) {
        // Any argument that is not a Direction fails the cast with a ClassCastException.
        return this.isNotSentinel((Direction) p1);
    }
}
