package unnamed;

import java.util.concurrent.Callable;

class LabelledCallable implements Callable
{
    private static final String registryId = "CL_00001004";
    final ReportedStack stack;
    final ReportSource source;
    
    LabelledCallable(final ReportSource source, final ReportedStack stack) {
        this.source = source;
        this.stack = stack;
    }
    
    @Override
    public Object call() {
        // Delegates to describe, so callers always receive the stack's description as a String.
        return this.describe();
    }
    
    public String describe() {
        return String.valueOf(this.stack.describe());
    }
}
