/*
 * Supplies, as a Callable, the canonical class name of the bootstrap's current screen, read afresh
 * on each call.
 */
package unnamed;

import java.util.concurrent.Callable;

class NameCallable5 implements Callable{
    private static final String classId="CL_00000642";
    
    final AppBootstrap bootstrap;
    NameCallable5(AppBootstrap bootstrap){
        this.bootstrap=bootstrap;
    }

    public String getSourceName(){
        // Throws NullPointerException when no current screen is set.
        return bootstrap.currentScreen
                .getClass().getCanonicalName();
    }

    @Override
    public Object call(){
        return getSourceName();
    }
}
