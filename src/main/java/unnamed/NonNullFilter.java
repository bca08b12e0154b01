/*
 * Adapts a wrapped predicate to PredicateWrapper inputs: null fails, otherwise the delegate tests
 * the value from getCached.
 */
package unnamed;

import com.google.common.base.Predicate;

final class NonNullFilter implements Predicate {

    private static final String CLASS_ID = "CL_00002025";
    final Predicate delegate;

    NonNullFilter(Predicate predicate) {
        this.delegate = predicate;
    }

    public boolean matches(PredicateWrapper c) {
        return c != null && this.delegate.apply(c.getCached());
    }

    @Override
    public boolean apply(Object object) {
        // Arguments that are not PredicateWrapper throw ClassCastException here.
        return this.matches((PredicateWrapper) object);
    }
}
