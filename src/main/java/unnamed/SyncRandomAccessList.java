/*
 * Keeps SyncList's locking for list access and adds the RandomAccess marker.
 */
package unnamed;

import java.util.RandomAccess;

public class SyncRandomAccessList extends SyncList implements RandomAccess {

    static final long serialVersionUID = 1530674583602358482L;

    public SyncRandomAccessList(BaseList2 list) {
        super(list);
    }

    public SyncRandomAccessList(BaseList2 list, Object mutex) {
        super(list, mutex);
    }

    @Override
    public BaseList2 subList(int fromIndex, int toIndex) {
        SyncRandomAccessList result;
        // The sub-list view is built under the lock and shares this mutex, so the view and this
        // list lock on one object.
        synchronized (mutex) {
            result = new SyncRandomAccessList(list.subList(fromIndex, toIndex),
                                         mutex);
        }
        return result;
    }

    /**
     * This method is called by serialization prior to serializing this object.
     */
    private Object writeReplace() {
        // Written out as a plain SyncList without this mutex, so the copy lacks RandomAccess.
        return new SyncList(list);
    }
}
