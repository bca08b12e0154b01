package unnamed;

import java.io.Serializable;

/** Read-only view of a float-keyed object map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class CursorSource<V> implements Serializable {
	private static final long serialVersionUID = 1L;
	final Context2<V> wrapped;

	public CursorSource(Context2<V> wrapped) {
		if (wrapped == null) {
			throw new NullPointerException();
		}
		this.wrapped = wrapped;
	}

	public int size() {
		return wrapped.size();
	}

	public ProgressValue first() {
		return new UnmodifiableIterator2(this);
	}

	@Override
	public String toString() {
		return wrapped.toString();
	}
}
