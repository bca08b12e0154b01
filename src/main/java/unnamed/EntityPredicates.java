package unnamed;

import com.google.common.base.Predicate;

/**
 * Entity filters for world entity searches.
 */
public final class EntityPredicates {
    /** Entities still in the world (a dispenser hands its item only to such). */
    public static final Predicate SELECTABLE = new Predicate() {
        @Override
        public boolean apply(Object entity) {
            return entity instanceof AbstractAnimatedWidget && ((AbstractAnimatedWidget) entity).isAlive();
        }
    };

    /** Entities still in the world (ChaseTask's targets); there are no spectators here, so as SELECTABLE. */
    public static final Predicate ALIVE = SELECTABLE;

    private EntityPredicates() {
    }
}
