/*
 * Wraps a CharHashSet so that equals and hashCode each hold the mutex inherited from LockedBase
 * while they delegate to the wrapped collection, which makes the set's equality checks
 * synchronized.
 */
package unnamed;

/** Synchronized wrapper for {@link CharHashSet}.
 */
@SuppressWarnings("javadoc")
public class SynchronizedWrapper2 extends LockedBase implements CharHashSet {
	private static final long SERIAL_VERSION = 487447009682186044L;

	public SynchronizedWrapper2(final CharHashSet c) {
		super(c);
	}

	public SynchronizedWrapper2(final CharHashSet c,
			final Object mutex) {
		super(c, mutex);
	}

	@Override
	public boolean equals(Object o) {
		synchronized (mutex) {
			return collection.equals(o);
		}
	}

	@Override
	public int hashCode() {
		synchronized (mutex) {
			return collection.hashCode();
		}
	}

}
