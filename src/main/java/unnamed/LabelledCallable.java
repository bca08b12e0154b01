/*
 * Wraps an item stack as a Callable whose result is the text from the stack's describe method,
 * passed through String.valueOf.
 */
package unnamed;

import java.util.concurrent.Callable;

class LabelledCallable implements Callable
{
    private static final String registryId = "CL_00001004";
    final ItemStack stack;
    final OverlayRenderer source;
    
    LabelledCallable(final OverlayRenderer source, final ItemStack stack) {
        this.source = source;
        this.stack = stack;
    }
    
    @Override
    public Object call() {
        // The Callable result and describe give the same text.
        return this.describe();
    }
    
    public String describe() {
        return String.valueOf(this.stack.describe());
    }
}
