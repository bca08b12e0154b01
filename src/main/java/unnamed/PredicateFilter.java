/*
 * Pairs a tagged flag with a predicate, substituting one that accepts everything when none is
 * given, so getFilter never returns null.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

public class PredicateFilter extends TaggedFlag
{

    private final Predicate filter;
    private static final String CLASS_ID = "CL_00001948";

    public PredicateFilter(final int ordinal, final String name, final boolean active, final Predicate filter)
    {
        super(ordinal, name, active);
        // Example: passing null stores Predicates.alwaysTrue(), which matches every input.
        this.filter = (Predicate) Objects.firstNonNull(filter, Predicates.alwaysTrue());
    }

    public Predicate getFilter()
    {
        return this.filter;
    }
}
