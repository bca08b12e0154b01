/*
 * Guava predicate accepting a KeyedStore only when its getBlock() is the very Box instance passed
 * to of().
 */
package unnamed;

import com.google.common.base.Predicate;

public class ItemMatchPredicate implements Predicate {
    private final Box box;
    private static final String ID = "CL_00002020";

    private ItemMatchPredicate(Box t) {
        this.box = t;
    }

    public static ItemMatchPredicate of(Box t) {
        return new ItemMatchPredicate(t);
    }

    public boolean matches(KeyedStore s) {
        return s != null && s.getBlock() == box;
    }

    @Override
    public boolean apply(Object object) {
        // The cast is unconditional, so a non-null object of another type throws
        // ClassCastException.
        return this.matches((KeyedStore) object);
    }
}
