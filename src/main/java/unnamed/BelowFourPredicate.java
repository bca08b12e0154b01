/*
 * Guava predicate accepting a WoodType whose meta is below four; apply casts, so other input
 * throws ClassCastException.
 */
package unnamed;

import com.google.common.base.Predicate;

final class BelowFourPredicate implements Predicate {
    private static final String typeId = "CL_00002084";

    public boolean isBelowFour(WoodType c) {
        return c.getMeta() < 4;
    }

    @Override
    public boolean apply(Object o) {
        return isBelowFour((WoodType) o);
    }
}
