package unnamed;

import java.io.Serializable;

/** Read-only view of a short set: reads go to the wrapped set, its iterator refuses removal. */
public class Sequence2 implements Collection4, Serializable {
	private static final long serialVersionUID = 1L;
	final Collection4 wrapped;

	public Sequence2(Collection4 wrapped) {
		if (wrapped == null) {
			throw new NullPointerException();
		}
		this.wrapped = wrapped;
	}

	@Override
	public ShortProvider iterator() {
		return new DelegatingIterator(this);
	}

	@Override
	public String toString() {
		return wrapped.toString();
	}
}
