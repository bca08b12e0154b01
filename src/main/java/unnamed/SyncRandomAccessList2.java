/*
 * A list view guarded by a mutex that also marks itself RandomAccess.
 */
package unnamed;

import java.util.RandomAccess;

public class SyncRandomAccessList2 extends BaseList3 implements RandomAccess {
	
	public SyncRandomAccessList2(BackingList list) {
		super(list);
	}
	
	public SyncRandomAccessList2(BackingList list, Object mutex) {
		super(list,mutex);
	}
	
	
	@Override
	public BackingList subList(int fromIndex, int toIndex) {
		// The sublist reuses this list's mutex, so both views lock the same object.
		synchronized (mutex) {
			return new SyncRandomAccessList2(list.subList(fromIndex, toIndex), mutex);
		}
	}
	
	
	/**
	 * Serializes as a plain BaseList3 over the same list.
	 */
	private Object writeReplace() {
		return new BaseList3(list);
	}

	static final long serialVersionUID = 1530674583602358482L;
}
