package unnamed;

import java.io.Serializable;

/** Read-only view of a BackingList2: reads go to the wrapped list, every write throws. */
public class ListWrapperBase implements BackingList2, Serializable {
	private static final long serialVersionUID = -283967356065247728L;

	/** The wrapped list (named so by RandomAccessListView2). */
	final BackingList2 logger;

	public ListWrapperBase(BackingList2 list) {
		this.logger = list;
	}

	@Override
	public int size() {
		return logger.size();
	}

	@Override
	public float getNoValue() {
		return logger.getNoValue();
	}

	@Override
	public float getRaw(int index) {
		return logger.getRaw(index);
	}

	@Override
	public float setRaw(int index, float value) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void insert(int index, float value) {
		throw new UnsupportedOperationException();
	}

	@Override
	public float removeRaw(int index) {
		throw new UnsupportedOperationException();
	}

	/** A read-only view of the wrapped list's sub-list. */
	@Override
	public BackingList2 subList(int from, int to) {
		return new ListWrapperBase(logger.subList(from, to));
	}
}
