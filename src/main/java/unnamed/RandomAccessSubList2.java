/*
 * Wraps a List2 in a ListWrapper that also carries the RandomAccess marker interface.
 */
package unnamed;

import java.util.RandomAccess;

public class RandomAccessSubList2 extends ListWrapper implements RandomAccess {

    private static final long classId = -2542308836966382001L;

    public RandomAccessSubList2(List2 list) {
        super(list);
    }

    @Override
    public List2 subList(int fromIndex, int toIndex) {
        // Sublists are wrapped again so they keep the RandomAccess marker.
        return new RandomAccessSubList2(list.subList(fromIndex, toIndex));
    }

    // serialized as the plain wrapper
    private Object writeReplace() {
        return new ListWrapper(list);
    }
}
