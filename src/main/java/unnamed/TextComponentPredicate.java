/*
 * Guava predicate that accepts only AbstractHighlightWidget instances; apply casts its argument to
 * AbstractAnimatedWidget, then calls matches.
 */
package unnamed;

import com.google.common.base.Predicate;

final class TextComponentPredicate implements Predicate
{
    private static final String __OBFID = "CL_00002358";
    
    public boolean matches(final AbstractAnimatedWidget c) {
        return c instanceof AbstractHighlightWidget;
    }
    
    @Override
    public boolean apply(final Object o) {
        // A null argument passes the cast, and instanceof then yields false.
        return this.matches((AbstractAnimatedWidget)o);
    }
}
