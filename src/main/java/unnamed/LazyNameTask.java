package unnamed;

import java.util.concurrent.Callable;

/**
 * Defers CrashSection.describeBlock(pos) until call() runs, then returns the resulting label.
 */
final class LazyNameTask implements Callable {
    private static final String CLASS_ID = "CL_00001465";
    final Vec3 pos;

    LazyNameTask(Vec3 pos) {
        this.pos = pos;
    }

    public String getLabel() {
        return CrashSection.describeBlock(pos);
    }

    @Override
    public Object call() {
        return getLabel();
    }
}
