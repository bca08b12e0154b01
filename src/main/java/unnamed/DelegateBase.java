package unnamed;

import java.io.Serializable;

/** Synchronized view of a long set: calls hold lock (this view, unless another lock is given). */
public class DelegateBase implements KeySet, Serializable {
	private static final long serialVersionUID = 1L;
	final KeySet delegate;
	final Object lock;

	public DelegateBase(KeySet delegate) {
		if (delegate == null) {
			throw new NullPointerException();
		}
		this.delegate = delegate;
		this.lock = this;
	}

	public DelegateBase(KeySet delegate, Object lock) {
		this.delegate = delegate;
		this.lock = lock;
	}

	/** Not locked: the caller holds lock while iterating. */
	@Override
	public SeedSource iterator() {
		return delegate.iterator();
	}

	@Override
	public String toString() {
		synchronized (lock) {
			return delegate.toString();
		}
	}
}
