/*
 * Wraps a KeySet so equals and hashCode run while holding lock, which callers may supply
 * themselves.
 */
package unnamed;

public class SynchronizedDelegate extends DelegateBase implements KeySet {

	private static final long serialVersionUID = 487447009682186044L;

	public SynchronizedDelegate(KeySet delegate) {
		super(delegate);
	}

	public SynchronizedDelegate(KeySet delegate, Object lock) {
		super(delegate, lock);
	}

	@Override
	public boolean equals(final Object o) {
		synchronized (lock) {
			return delegate.equals(o);
		}
	}

	@Override
	public int hashCode() {
		synchronized (lock) {
			return delegate.hashCode();
		}
	}

}
