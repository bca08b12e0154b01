package unnamed;

import java.io.Serializable;

/** Synchronized view of a double set: calls hold mutex (this view, unless another lock is given). */
public class MutexWrapper implements Container3, Serializable {
	private static final long serialVersionUID = 1L;
	final Container3 logger;
	final Object mutex;

	public MutexWrapper(Container3 container) {
		if (container == null) {
			throw new NullPointerException();
		}
		this.logger = container;
		this.mutex = this;
	}

	public MutexWrapper(Container3 container, Object mutex) {
		this.logger = container;
		this.mutex = mutex;
	}

	@Override
	public String toString() {
		synchronized (mutex) {
			return logger.toString();
		}
	}
}
