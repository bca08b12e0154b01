/*
 * Wraps a FloatSet so that equals and hashCode delegate to it while holding the inherited mutex,
 * serializing them with other code that locks the same monitor.
 */
package unnamed;

public class SynchronizedWrapper4 extends Wrapper implements FloatSet
{
    private static final long serialVersionUID = 487447009682186044L;
    
    public SynchronizedWrapper4(final FloatSet floatSet) {
        super(floatSet);
    }
    
    public SynchronizedWrapper4(final FloatSet floatSet, final Object lock) {
        super(floatSet, lock);
    }
    
    @Override
    public boolean equals(final Object object) {
        synchronized (this.mutex) {
            // Comparison goes straight to the wrapped set, so the wrapper equals whatever that set
            // equals.
            return this.delegate.equals(object);
        }
    }
    
    @Override
    public int hashCode() {
        synchronized (this.mutex) {
            return this.delegate.hashCode();
        }
    }
}
