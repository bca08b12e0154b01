package unnamed;

import java.io.Serializable;

/** Read-only view of a byte set: reads go to the wrapped set, its iterator refuses removal. */
public class ByteSequence implements ByteSet, Serializable {
	private static final long serialVersionUID = 1L;
	final ByteSet wrapped;

	public ByteSequence(ByteSet wrapped) {
		if (wrapped == null) {
			throw new NullPointerException();
		}
		this.wrapped = wrapped;
	}

	@Override
	public ByteReader iterator() {
		return new ByteIteratorWrapper(this);
	}

	@Override
	public String toString() {
		return wrapped.toString();
	}
}
