/*
 * Adapts InfoSource.getInfo() into a Callable, so the info string can be computed by an executor.
 */
package unnamed;

import java.util.concurrent.Callable;

class LoadingCallable implements Callable {

    private static final String CLASS_ID = "CL_00001355";
    final RefreshTask4 errorInfo;

    LoadingCallable(RefreshTask4 c) {
        super();
        this.errorInfo = c;
    }

    public String load() {
        return InfoSource.getInfo();
    }

    /**
     * Because Callable is raw here, callers receive Object and must cast it to String.
     */
    @Override
    public Object call() {
        return this.load();
    }
}
