/*
 * Caches the first computeValue result for all later resolve calls.
 */
package unnamed;

public abstract class LazyValue {

    private Object value;

    private boolean computed = false;

    private static final String ID = "CL_00002263";

    public synchronized Object resolve() {
        if (!computed) {
            // Marked first, so a thrown exception is never retried and later calls return null.
            computed = true;
            value = computeValue();
        }
        return value;
    }

    protected abstract Object computeValue();
}
