package unnamed;

import java.util.ConcurrentModificationException;

class LongListIterator2 extends BaseIterator
		implements SeedSource {
	LongListIterator2(Context c, ByteTable table) {
		super(table);
		context = c;
	}

	final Context context;

	@Override
	public long getSeed() {
		verifyState();
		return context.seeds[cursor];
	}

	@Override
	public void remove() {
		if (expectedModCount != list.size())
			throw new ConcurrentModificationException();
		try {
			list.lock();
			context.removeAt(cursor);
		} finally {
			list.setLocked(false);
		}
		// expectedModCount mirrors list.size(), so each removal lowers it by one to keep the next
		// check passing.
		expectedModCount--;
	}
}
