/*
 * Adapts a backing collection to the appender interface, forwarding each insert with its index and
 * always reporting success.
 */
package unnamed;

class InsertAdapter implements Appender2 {
    final BackingCollection3 source;

    InsertAdapter(BackingCollection3 c) {
        this.source = c;
    }

    @Override
    public boolean insert(Object object, int n) {
        this.source.insert(object, n);
        return true;
    }
}
