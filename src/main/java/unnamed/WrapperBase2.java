package unnamed;

import java.io.Serializable;

/** Read-only view of a long set: reads go to the wrapped set, its iterator refuses removal. */
public class WrapperBase2 implements KeySet, Serializable {
	private static final long serialVersionUID = 1L;
	final KeySet delegate;

	public WrapperBase2(KeySet delegate) {
		if (delegate == null) {
			throw new NullPointerException();
		}
		this.delegate = delegate;
	}

	@Override
	public SeedSource iterator() {
		return new LongIteratorAdapter(this);
	}

	@Override
	public String toString() {
		return delegate.toString();
	}
}
