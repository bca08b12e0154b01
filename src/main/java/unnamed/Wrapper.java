package unnamed;

import java.io.Serializable;

/** Synchronized view of a float set: calls hold mutex (this view, unless another lock is given). */
public class Wrapper implements FloatSet, Serializable {
	private static final long serialVersionUID = 1L;
	final FloatSet delegate;
	final Object mutex;

	public Wrapper(FloatSet delegate) {
		if (delegate == null) {
			throw new NullPointerException();
		}
		this.delegate = delegate;
		this.mutex = this;
	}

	public Wrapper(FloatSet delegate, Object mutex) {
		this.delegate = delegate;
		this.mutex = mutex;
	}

	@Override
	public String toString() {
		synchronized (mutex) {
			return delegate.toString();
		}
	}
}
