/*
 * Callable whose result is the canonical class name of the bootstrap's current screen, read when
 * called, not when constructed.
 */
package unnamed;

import java.util.concurrent.Callable;

class ResultCallable2 implements Callable {
    
    final AppBootstrap argType;
    
    ResultCallable2(AppBootstrap argType) {
        this.argType = argType;
    }
    
    public String getClassName() {
        // Anonymous screen classes make getCanonicalName return null.
        return argType.currentScreen.getClass().getCanonicalName();
    }

    @Override
    public Object call() {
        return getClassName();
    }
    
    // Class identifier string
    private static final String CLASS_ID = "CL_00000948";

}
