/*
 * Wraps a stored position in a Callable whose call returns the block description
 * CrashSection.describeBlock builds for it, so the text is produced only when called.
 */
package unnamed;

import java.util.concurrent.Callable;

class DeferredResolver implements Callable
{
    private static final String CLASS_ID = "CL_00002011";
    final Vec3         position;
    final BTreeNodeBalancer balancer;
    
    DeferredResolver(BTreeNodeBalancer balancer, Vec3 position)
    {
        this.balancer      = balancer;
        this.position      = position;
    }

    public String resolve()
    {
        return CrashSection.describeBlock(this.position);
    }

    @Override
    public Object call()
    {
        return this.resolve();
    }
}
