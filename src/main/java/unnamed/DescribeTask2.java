/*
 * Defers describing a JitteredBoxModel behind a raw Callable: call delegates to describe, which
 * returns the model's toString text when call runs.
 */
package unnamed;

import java.util.concurrent.Callable;

class DescribeTask2 implements Callable {
    private static final String registryKey = "CL_00000916";

    final JitteredBoxModel particle;

    final CacheLevels cacheLevels;

    DescribeTask2(CacheLevels cacheLevels, JitteredBoxModel particle) {
        this.cacheLevels = cacheLevels;
        this.particle = particle;
    }

    public String describe() {
        return particle.toString();
    }

    @Override
    public Object call() {
        return this.describe();
    }
}
