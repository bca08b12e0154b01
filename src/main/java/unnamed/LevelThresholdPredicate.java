/*
 * Guava predicate that accepts a WoodType whose meta value is at least 4.
 */
package unnamed;

import com.google.common.base.Predicate;

final class LevelThresholdPredicate implements Predicate {

    private static final String sourceId = "CL_00002089";

    public boolean matches(WoodType block) {
        return block.getMeta() >= 4;
    }

    @Override
    public boolean apply(Object level) {

        // Any argument that is not a WoodType throws ClassCastException.
        return matches((WoodType) level);
    }


}
