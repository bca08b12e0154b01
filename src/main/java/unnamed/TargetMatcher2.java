/*
 * A Guava predicate that accepts an entity only when its owner is the same object given at
 * construction, compared by reference.
 */
package unnamed;

import com.google.common.base.Predicate;

final class TargetMatcher2 implements Predicate {
    private static final String classId = "CL_00002118";
    final Owner2 owner;

    TargetMatcher2(Owner2 c) {
        this.owner = c;
    }

    public boolean matches(Entity2 c) {
        return c.getOwner() == this.owner;
    }
    
    @Override
    public boolean apply(Object o) {
        return this.matches((Entity2) o);
    }
}
