package unnamed;

import com.google.common.base.Predicate;

/**
 * Selector filter on the entity's team name (empty when it has no team), inverted when negated.
 */
final class ExactNamePredicate implements Predicate
{
    final String team;
    final boolean negated;

    ExactNamePredicate(String team, boolean negated)
    {
        this.team = team;
        this.negated = negated;
    }

    @Override
    public boolean apply(Object obj)
    {
        AbstractAnimatedWidget widget = (AbstractAnimatedWidget) obj;
        StyledText group = widget.world.getNameIndex().getGroupByName(widget.getName());
        String name = group == null ? "" : group.getName();
        return name.equals(this.team) != this.negated;
    }
}
