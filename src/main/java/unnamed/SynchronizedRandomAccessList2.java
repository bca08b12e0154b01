/*
 * Wraps a ListStorage in a SynchronizedList that also carries the RandomAccess marker, and keeps
 * that marker on sublists.
 */
package unnamed;

import java.util.RandomAccess;

/**
 * RandomAccess equivalent to {@link SynchronizedList}.
 *
 */
public class SynchronizedRandomAccessList2 extends SynchronizedList implements RandomAccess {

    static final long SERIAL_VERSION_ID = 1530674583602358482L;

    public SynchronizedRandomAccessList2(ListStorage list) {
        super(list);
    }

    public SynchronizedRandomAccessList2(ListStorage list, Object mutex) {
        super(list, mutex);
    }

    @Override
    public ListStorage subList(final int fromIndex, final int toIndex) {
        synchronized (mutex) {
            // The sublist reuses this list's mutex, so locking either one excludes the other.
            return new SynchronizedRandomAccessList2(list.subList(fromIndex, toIndex), mutex);
        }
    }

    /**
     * Returns a plain {@link SynchronizedList} over the same backing list.
     */
    private Object toPlainSynchronizedList() {
        return new SynchronizedList(list);
    }
}
