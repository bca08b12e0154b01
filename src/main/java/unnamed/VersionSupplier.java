/*
 * Supplies the LWJGL library version string as a Callable, so that it is computed only when call
 * is invoked.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.lwjgl.Sys;

class VersionSupplier
implements Callable {
    private static final String classId = "CL_00000644";
    final AppBootstrap bootstrap;

    VersionSupplier(AppBootstrap c) {
        this.bootstrap = c;
    }

    public String getVersion() {
        return Sys.getVersion();
    }

    /**
     * Returns the String from getVersion typed as Object, because Callable is used here as a raw
     * type.
     */
    @Override
    public Object call() {
        return this.getVersion();
    }
}
