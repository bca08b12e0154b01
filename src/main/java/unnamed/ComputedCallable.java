/*
 * Wraps a block position in a Callable whose call returns the description
 * CrashSection.describeBlock gives for that position, computed only when call runs.
 */
package unnamed;

import java.util.concurrent.Callable;

class ComputedCallable implements Callable
{
    private static final String CLASS_ID = "CL_00002010";
    final Vec3 pos;
    final BTreeNodeBalancer balancer;
    
    ComputedCallable(final BTreeNodeBalancer balancer, final Vec3 pos) {
        this.balancer = balancer;
        this.pos = pos;
    }
    
    public String computeResult() {
        return CrashSection.describeBlock(this.pos);
    }
    
    @Override
    public Object call() {
        // Delegates so call and computeResult return the same string.
        return this.computeResult();
    }
}
