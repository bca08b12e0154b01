/*
 * Wraps a ByteSet so that equals and hashCode take the lock on the inherited sync object and then
 * defer to the wrapped collection.
 */
package unnamed;

public class SynchronizedWrapper3 extends  WrapperBase implements ByteSet {
    
    public SynchronizedWrapper3(ByteSet c) { super(c); }
    public SynchronizedWrapper3(ByteSet c, Object o) {  super(c, o); }
    
    @Override
    public boolean equals(Object o) {
        synchronized (this.sync) {
            // A wrapper therefore equals exactly what its wrapped set equals.
            return this.collection.equals(o);
        }
    }
    
    @Override
    public int hashCode() {
        synchronized(this.sync) {
            return this.collection.hashCode();
        }
    }
    
    private static final long serialVersionUID = 487447009682186044L;
}
