package unnamed;

/**
 * An object that decorates another {@link Container3} with
 * synchronized access. equals and hashCode are synchronized on
 * the wrapper's mutex object.
 *
 */
public class SynchronizedView extends MutexWrapper
    implements Container3
{
    private static final long serialId = 487447009682186044L;

    /**
     * Creates a synchronized wrapper of a {@link Container3}.
     *
     * @param container the container being wrapped.
     */
    public SynchronizedView(Container3 container) {
        super(container);
    }

    /**
     * Creates a synchronized wrapper of a {@link Container3} using
     * the specified object to lock around.
     *
     * @param container the container being wrapped.
     * @param mutex synchronize on this source
     */
    public SynchronizedView(Container3 container, final Object mutex) {
        // Passing one mutex to several views makes them all lock together.
        super(container, mutex);
    }

    @Override
    public boolean equals(final Object obj) {
        synchronized (this.mutex) {
            // Equality is decided by the wrapped object, under the lock.
            return this.logger.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        synchronized (this.mutex) {
            // Delegates like equals, so equal views report equal hash codes.
            return this.logger.hashCode();
        }
    }
}
