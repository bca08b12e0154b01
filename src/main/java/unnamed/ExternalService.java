package unnamed;

import tv.twitch.broadcast.IngestServer;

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

    /** Whether the service is ready to test its ingest servers (signed in and not broadcasting). */
    public boolean isActive() {
        return this.controller != null && this.controller.isOffline();
    }

    /** The ingest servers the service knows; none before signing in. */
    public IngestServer[] getKeyBindings() {
        return this.controller == null ? new IngestServer[0] : this.controller.getIngestList().getServers();
    }

    /** Whether the ingest servers are being tested now. */
    public boolean isDefault() {
        return this.controller != null && this.controller.isPending();
    }

    /** Whether a broadcast is on now (changed settings then take effect on the next one). */
    public boolean isVisible() {
        return this.controller != null && this.controller.isOnline();
    }

    /** Whether the settings of a broadcast that is on can change now. */
    public boolean isEnabled() {
        return this.isVisible();
    }

    /** Starts testing the ingest servers (once signed in and a server is chosen). */
    public void connect() {
        if (this.controller != null) {
            this.controller.getOrCreateController();
        }
    }

    /** The ingest server test running now, or null. */
    public BroadcastController2 getNetworkManager() {
        return this.controller == null ? null : this.controller.getStatistics();
    }
}
