/*
 * Ties one Processor to the Netty future listeners passed with it, keeping both in final
 * package-visible fields.
 */
package unnamed;

import io.netty.util.concurrent.GenericFutureListener;

class FutureListenerGroup {
    private static final String classKey = "CL_00001244";
    final Processor future;
    final GenericFutureListener[] listeners;

    public FutureListenerGroup(Processor future, final GenericFutureListener... listeners) {
        this.future = future;
        this.listeners = listeners;
    }
}
