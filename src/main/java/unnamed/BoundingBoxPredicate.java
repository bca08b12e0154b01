package unnamed;

import com.google.common.base.Predicate;

final class BoundingBoxPredicate implements Predicate
{

    final BoundingBox box;
    private static final String __OBFID = "CL_00002360";

    BoundingBoxPredicate(BoundingBox c)
    {
        // Kept by reference, so later changes to the box's bounds change what passes.
        this.box = c;
    }

    /**
     * Tests whether the coordinate lies inside the box; the minimum bounds are inclusive, the maximum bounds exclusive.
     */
    public boolean contains(AbstractAnimatedWidget coord)
    {
        return coord.posX < this.box.minX ? false : (coord.posY < this.box.minY ? false : (coord.posZ < this.box.minZ ? false : (coord.posX >= this.box.maxX ? false : (coord.posY >= this.box.maxY ? false : coord.posZ < this.box.maxZ))));
    }

    @Override
    public boolean apply(Object obj)
    {
        // Non-AbstractAnimatedWidget input throws ClassCastException; null throws
        // NullPointerException in contains.
        return this.contains((AbstractAnimatedWidget)obj);
    }
}
