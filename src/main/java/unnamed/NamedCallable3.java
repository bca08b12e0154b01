/*
 * Callable whose result is the canonical class name of the bootstrap's current screen, read anew
 * on each call.
 */
package unnamed;

import java.util.concurrent.Callable;

class NamedCallable3 implements Callable {

    private static final String classId = "CL_00000640";
    final AppBootstrap bootstrap;

    NamedCallable3(AppBootstrap c) {
        this.bootstrap = c;
    }

    public String getTaskName() {
        // This is null when the current screen is an anonymous or local class, as those have no
        // canonical name.
        return this.bootstrap.currentScreen.getClass().getCanonicalName();
    }

    @Override
    public Object call() {
        return this.getTaskName();
    }
}
