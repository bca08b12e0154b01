package unnamed;

/**
 * The live broadcast service as the options hub asks for it: ready once a broadcast controller has
 * started its library, available once that controller has signed in. The game starts its
 * controller at start-up ({@link #start()}); the outside service answers as with no account, so
 * the hub shows the unavailable notice.
 */
public class ExternalService {
    private BroadcastController controller;

    public void setController(BroadcastController controller) {
        this.controller = controller;
    }

    /** Makes the broadcast controller, starts its library and keeps it; false when the library refused. */
    public boolean start() {
        BroadcastController controller = new BroadcastController();
        boolean started = controller.initializeBroadcast();
        this.setController(controller);
        return started;
    }

    /** Once a frame: the controller polls the library and does the work of its state. */
    public void update() {
        if (this.controller != null) {
            this.controller.processPendingTask();
        }
    }

    /** At the game's end: the controller shuts its library down. */
    public void shutdown() {
        if (this.controller != null) {
            this.controller.shutdownBroadcast();
        }
    }

    public boolean isReady() {
        return this.controller != null && this.controller.isStreaming();
    }

    public boolean isAvailable() {
        return this.controller != null && this.controller.isStopped();
    }
}
