package unnamed;

import java.io.Serializable;

/** Synchronized view of a byte set: calls hold sync (this view, unless another lock is given). */
public class WrapperBase implements ByteSet, Serializable {
	private static final long serialVersionUID = 1L;
	final ByteSet collection;
	final Object sync;

	public WrapperBase(ByteSet collection) {
		if (collection == null) {
			throw new NullPointerException();
		}
		this.collection = collection;
		this.sync = this;
	}

	public WrapperBase(ByteSet collection, Object sync) {
		this.collection = collection;
		this.sync = sync;
	}

	/** Not locked: the caller holds sync while iterating. */
	@Override
	public ByteReader iterator() {
		return collection.iterator();
	}

	@Override
	public String toString() {
		synchronized (sync) {
			return collection.toString();
		}
	}
}
