/*
 * Holds two Vec3 corners and hands itself to a new SplitIterator each time iteration starts.
 */
package unnamed;

import java.util.Iterator;

final class BoundedIterable implements Iterable {
    final Vec3 min;
    final Vec3 max;
    private static final String SERIAL_ID = "CL_00002333";

    /**
     * Corners are stored as passed, with no ordering or null checks.
     */
    BoundedIterable(Vec3 c, Vec3 c1) {
        min = c;
        max = c1;
    }

    @Override
    public Iterator iterator() {
        return new SplitIterator(this);
    }
}
