/*
 * Builds a text description of a ClientWorld's entities for whoever calls the Callable.
 */
package unnamed;

import java.util.concurrent.Callable;

class SizeCallable implements Callable {
    final ClientWorld tracker;
    
    SizeCallable(ClientWorld par1EntityTracker) {
         tracker = par1EntityTracker;
    }

    public String getPrefix()
    {
        // Joins the entity count, a decoded constant string and the entities' own toString form.
        return tracker.entities.size() + StringDecoder.decode("MjA5ODNkNjE0YmJiMjZjOWMwOThmYjBkYzU5ZGJhMjVkNWNmYmEySOSC") + tracker.entities.toString();
    }

    @Override
    public Object call()
    {
        return this.getPrefix();
    }
    
    private static final String CLASS_ID = "CL_00000884";
}
