/*
 * Defers building a block-position description until called, turning the balancer's chunk
 * coordinates plus local offsets into world coordinates.
 */
package unnamed;

import java.util.concurrent.Callable;

class IndexedCallable implements Callable {
    private static final String classTag = "CL_00000374";
    final int x;
    final int y;
    final int classId;
    final BTreeNodeBalancer balancer;

    IndexedCallable(BTreeNodeBalancer balancer, int x, int y, int classId) {
        this.balancer = balancer;
        this.x = x;
        this.y = y;
        this.classId = classId;
    }

    public String describe() {
        // Each chunk spans 16 blocks, so xPosition 2 with x 5 gives 37; classId supplies the z
        // offset.
        return CrashSection.describeBlock(new Vec3(balancer.xPosition * 16 + x,
                y,
                balancer.zPosition * 16 + classId));
    }

    @Override
    public Object call() {
        return describe();
    }
}
