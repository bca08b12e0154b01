/*
 * Adapts an Accessor to Appender2: each test call stores the given element and index through put,
 * and always returns true.
 */
package unnamed;

class ForwardingPredicate implements Appender2 {
    final Accessor accessor;

    ForwardingPredicate(final Accessor accessor) {
        super();
        this.accessor = accessor;
    }
    
    @Override
    public boolean test(final Object genericArrZone, final int index) {
        this.accessor.put(genericArrZone, index);
        return true;
    }
}
