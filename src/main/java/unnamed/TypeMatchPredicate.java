/*
 * Guava predicate matching live DoubleSequence objects.
 */
package unnamed;

import com.google.common.base.Predicate;

final class TypeMatchPredicate implements Predicate
{
    private static final String classId = "CL_00001867";

    public boolean matchesType(AbstractAnimatedWidget c)
    {
        return c instanceof DoubleSequence && c.isAlive();
    }

    @Override
    public boolean apply(Object o)
    {
        // Null passes the cast and yields false, since instanceof fails before isAlive is called.
        return this.matchesType((AbstractAnimatedWidget)o);
    }
}
