/*
 * A Callable that returns the label from the bootstrap's launch info, read at the moment call runs
 * rather than when the object is built.
 */
package unnamed;

import java.util.concurrent.Callable;

class NamedCallable2 implements Callable {
    private static final String classId = "CL_00000643";
    final AppBootstrap bootstrap;

    NamedCallable2(final AppBootstrap bootstrap) {
        this.bootstrap = bootstrap;
    }

    public String getDisplayName() {
        return bootstrap.launchInfo.label;
    }

    @Override
    public Object call() {
        return this.getDisplayName();
    }
}
