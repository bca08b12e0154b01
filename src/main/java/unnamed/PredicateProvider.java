package unnamed;

import com.google.common.base.Predicate;

public interface PredicateProvider extends Hue {
    /**
     * Interface fields are implicitly public static final, so these instances are shared.
     */
    Predicate instanceOfPredicate = new InstanceOfPredicate();
    Predicate instanceFilter = new InstanceFilter2();
    /** instanceOfPredicate under the name the golem's target search uses: monsters. */
    Predicate ENTITY_SELECTOR = instanceOfPredicate;
}
