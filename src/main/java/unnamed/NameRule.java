package unnamed;

import com.google.common.base.Predicate;

/**
 * Selector filter on the entity type name, inverted when negated.
 */
final class NameRule implements Predicate
{
    final String type;
    final boolean negated;

    NameRule(String type, boolean negated)
    {
        this.type = type;
        this.negated = negated;
    }

    @Override
    public boolean apply(Object obj)
    {
        Class cls = (Class) NameChecks.TYPES.get(this.type);
        return (cls != null && cls.isInstance(obj)) != this.negated;
    }
}
