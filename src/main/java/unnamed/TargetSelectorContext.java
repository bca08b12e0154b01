package unnamed;

import com.google.common.base.Predicate;

/** Which small mobs (WanderingMob) the enderman hunts: only those flagged aggressive (isAggressive). */
class TargetSelectorContext implements Predicate {
    final ConfidenceCheck owner;

    TargetSelectorContext(ConfidenceCheck owner) {
        this.owner = owner;
    }

    @Override
    public boolean apply(Object entity) {
        return entity instanceof WanderingMob && ((WanderingMob) entity).isAggressive();
    }
}
