package unnamed;

import com.google.common.base.Predicate;

/**
 * The faces a hopper (ConnectingPane) may pass its items out of: every one but up.
 */
final class SideFilter implements Predicate {
    @Override
    public boolean apply(Object side) {
        return side != Direction.UP;
    }
}
