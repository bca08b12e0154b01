/*
 * Wraps a World2 as a Callable whose call result is the string returned by that world's
 * describeChunks.
 */
package unnamed;

import java.util.concurrent.Callable;

class CallableDescriber implements Callable {
    private static final String classId = "CL_00000144";
    final World2 world;

    CallableDescriber(World2 worldIn) {
        world = worldIn;
    }

    public String describeOwner() {
        return world.describeChunks();
    }

    @Override
    public Object call() {
        return this.describeOwner();
    }
}
