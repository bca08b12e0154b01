/*
 * Guava predicate that accepts an AbstractAnimatedWidget when its squared distance from pos,
 * truncated to int, passes up to two bounds.
 */
package unnamed;

import com.google.common.base.Predicate;

final class IndexRangePredicate implements Predicate
{
    final Vec3 pos;
    final int index;
    final int count;
    final int minOffset;
    final int maxOffset;

    private static final String logger = "CL_00002352";

    IndexRangePredicate(Vec3 pos, int index, int count, int minOffset, int maxOffset)
    {
        this.pos = pos;
        this.index = index;
        this.count = count;
        this.minOffset = minOffset;
        this.maxOffset = maxOffset;
    }

    public boolean isInBounds(AbstractAnimatedWidget component)
    {
        int dot = (int) component.getDistanceSq(this.pos.getX(), this.pos.getY(), this.pos.getZ());

        // A negative index drops the lower bound count, and a negative minOffset drops the upper
        // bound maxOffset; with count 4 and maxOffset 25, 9 passes but 3 and 30 fail.
        return (index < 0 || dot >= count)
                && (minOffset < 0 || dot <= maxOffset);

    }

    @Override
    public boolean apply(Object o)
    {
        return this.isInBounds((AbstractAnimatedWidget) o);
    }
}
