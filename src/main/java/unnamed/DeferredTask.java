/*
 * Wraps a processor and a handler; calling it returns the processor's canonical class name, the
 * same value getName gives.
 */
package unnamed;

import java.util.concurrent.Callable;

class DeferredTask implements Callable
{
    private static final String ID = "CL_00002270";
    final Processor processor;
    final ServerPlayHandler binder;

    DeferredTask(ServerPlayHandler binder, Processor processor)
    {
        this.binder = binder;
        this.processor = processor;
    }

    public String getName()
    {
        // getCanonicalName returns null for anonymous or local classes, so callers can receive
        // null.
        return processor.getClass().getCanonicalName();
    }

    @Override
    public Object call()
    {
        return getName();
    }
}
