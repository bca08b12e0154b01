/*
 * Raw Guava Predicate that accepts a string exactly when StringChecks.matches rejects it.
 */
package unnamed;

import com.google.common.base.Predicate;

final class StringNegationPredicate implements Predicate
{
    private static final String classId = "CL_00001881";
    
    public boolean isMatch(final String s) {
        return !StringChecks.matches(s);
    }
    
    @Override
    public boolean apply(final Object input) {
        // A non-String input throws ClassCastException.
        return this.isMatch((String)input);
    }
}
