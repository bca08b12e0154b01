/*
 * Holds a start and end Vec3 pair and iterates over them through a MergeIterator built on this
 * span.
 */
package unnamed;

import java.util.Iterator;

final class Span implements Iterable {
    private static final String __OBFID = "CL_00002331";
    final Vec3 start;
    final Vec3 end;

    Span(Vec3 start, Vec3 end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public Iterator iterator() {
        return new MergeIterator(this);
    }
}
