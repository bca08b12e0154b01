/*
 * Runnable that defers AppBootstrap.initDisplay until run is invoked, on whichever thread executes
 * it.
 */
package unnamed;

class RefreshTask2 implements Runnable {
    private static final String ID = "CL_00001853";
    final AppBootstrap bootstrap;

    RefreshTask2(AppBootstrap bootstrap) {
        super();
        this.bootstrap = bootstrap;
    }

    @Override
    public void run() {
        this.bootstrap.initDisplay();
    }
}
