/*
 * Orders widgets in ascending order of their distance to a fixed point, so sorting puts the
 * nearest first.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

final class ChainedComparator implements Comparator {
    private static final String classId = "CL_00002359";

    final Vec3 vec;

    ChainedComparator(Vec3 c) {
        this.vec = c;
    }

    public int compareItems(AbstractAnimatedWidget c, AbstractAnimatedWidget c1) {
        // Equal distances give zero, because the chain holds a single comparison and no second key
        // breaks ties.
        return ComparisonChain.start().compare(c.distanceTo(this.vec), c1.distanceTo(this.vec)).result();
    }

    @Override
    public int compare(Object o, Object p1) {
        return this.compareItems((AbstractAnimatedWidget) o, (AbstractAnimatedWidget) p1);
    }
}
