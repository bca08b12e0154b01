/*
 * Synchronized list wrapper that also marks itself RandomAccess and keeps that marker on its
 * sub-lists.
 */
package unnamed;

import java.util.RandomAccess;

public class SynchronizedRandomList extends SyncCharList implements RandomAccess {
    static final long VERSION_ID = 1530674583602358482L;

    public SynchronizedRandomList(ElementList set) {
        super(set);
    }

    public SynchronizedRandomList(ElementList list, Object object) {
        super(list, object);
    }

    @Override
    public ElementList subList(int n, int n2) {
        SynchronizedRandomList synchronizedRandomList;
        Object object = mutex;
        synchronized (object) {
            // Passing the parent's mutex makes the sub-list lock on the same object, so operations
            // through either view exclude each other.
            synchronizedRandomList = new SynchronizedRandomList(list.subList(n, n2), mutex);
        }
        return synchronizedRandomList;
    }

    private Object toSynchronizedList() {
        return new SyncCharList(list);
    }
}
