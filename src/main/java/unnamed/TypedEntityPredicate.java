/*
 * Guava predicate accepting particle emitters whose type is not NONE.
 */
package unnamed;

import com.google.common.base.Predicate;

final class TypedEntityPredicate implements Predicate {

    private static final String ID = "CL_00001662";

    public boolean accepts(final Entity6 c) {
        return c instanceof ParticleEmitter && ((ParticleEmitter) c).getType() != EmitterType.NONE;
    }

    @Override
    public boolean apply(Object a) {
        // A null argument yields false; any other non-Entity6 object throws ClassCastException.
        return accepts((Entity6) a);
    }
}
