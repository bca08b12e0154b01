/*
 * When run, asks the bootstrap to display the label widget as a GUI screen.
 */
package unnamed;

class TaskRunner implements Runnable {
    /** Work off the game threads (a beacon's column scan: WalkingNavigationTask.navigate). */
    static final java.util.concurrent.ExecutorService EXECUTOR = java.util.concurrent.Executors.newCachedThreadPool();
    private static final String classId = "CL_00001089";
    final FileCache2 fileCache;
    final AppBootstrap bootstrap;
    final LabelWidget label;

    /**
     * Only stores references, so construction and the later run can happen on different threads.
     */
    TaskRunner(FileCache2 fileCache, AppBootstrap bootstrap, LabelWidget label) {
        this.fileCache = fileCache;
        this.bootstrap = bootstrap;
        this.label = label;
    }


    @Override
    public void run() {
        // Runs on whichever thread calls run().
        bootstrap.displayGuiScreen(label);
    }
}
