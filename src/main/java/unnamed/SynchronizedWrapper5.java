/*
 * Wraps a Collection4 so that equals and hashCode run while synchronized on the inherited lock
 * object, each delegating to the inherited wrapped collection.
 */
package unnamed;

public class SynchronizedWrapper5
extends BaseWrapper
implements Collection4 {
    private static final long serialVersionUID = 487447009682186044L;

    public SynchronizedWrapper5(Collection4 c) {
        super(c);
    }

    public SynchronizedWrapper5(Collection4 c, Object o) {
        super(c, o);
    }

    public boolean equals(Object o) {
        // Holding lock keeps these calls from running alongside other code that synchronizes on
        // the same object.
        Object object = lock;
        synchronized (object) {
            return collection.equals(o);
        }
    }

    public int hashCode() {
        Object object = lock;
        synchronized (object) {
            return collection.hashCode();
        }
    }
}
