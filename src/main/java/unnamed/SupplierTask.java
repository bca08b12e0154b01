/*
 * Wraps a position as a Callable whose call returns CrashSection's text describing the block at
 * that position.
 */
package unnamed;

import java.util.concurrent.Callable;

class SupplierTask
implements Callable {
    private static final String CLASS_ID = "CL_00000141";
    final Vec3 vec;
    final World2 world;

    SupplierTask(World2 world, Vec3 vec) {
        this.world = world;
        this.vec = vec;
    }

    public String describe() {
        return CrashSection.describeBlock(this.vec);
    }

    @Override
    public Object call() {
        return this.describe();
    }
}
