package unnamed;

import com.google.common.base.Predicate;

final class InstanceFilter2 implements Predicate
{
    private static final String TYPE_ID = "CL_00002218";

    @Override
    public boolean apply(final Object a1)
    {
        // Throws ClassCastException for any input that is not an AbstractAnimatedWidget.
        return this.isTarget((AbstractAnimatedWidget)a1);
    }

    public boolean isTarget(final AbstractAnimatedWidget c)
    {
        // A null widget fails instanceof, so isInvisible is never called on it.
        return c instanceof PredicateProvider && !c.isInvisible();
    }
}
