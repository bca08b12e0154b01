package unnamed;

import com.google.common.base.Predicate;

public class FilteredTargetSearch extends WanderGoal7
{
    private AbstractUuidEntity owner;
    private static final String CLASS_ID = "CL_00001623";

    public FilteredTargetSearch(AbstractUuidEntity theOwner, Class targetClass, boolean checkSight, Predicate targetSelector)
    {
        super(theOwner, targetClass, 10, checkSight, false, targetSelector);
        // Own reference lets canUse test removal.
        this.owner = theOwner;
    }

    /**
     * Only usable while the owner is not removed and the inherited target search agrees
     */
    @Override
    public boolean canUse()
    {
        // Removal is checked first, so a removed owner never runs the inherited target search.
        return !this.owner.isFlagged() && super.canUse();
    }
}
