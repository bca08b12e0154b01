package unnamed;

import tv.twitch.ErrorCode;
import tv.twitch.broadcast.IngestServer;
import tv.twitch.chat.ChatUserInfo;

/**
 * The live broadcast service as the options hub asks for it: ready once a broadcast controller has
 * started its library, available once that controller has signed in. The game starts its
 * controller at start-up ({@link #start()}); the outside service answers as with no account, so
 * the hub shows the unavailable screen (ServerListEntry). It is the broadcast client the game hands
 * on ({@link AppBootstrap#getStream()}) while its library has started.
 */
public class ExternalService implements StreamClient {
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
    public void flushEvents() {
        if (this.controller != null) {
            this.controller.processPendingTask();
        }
    }

    /** At the game's end: the controller shuts its library down. */
    public void closeSession() {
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
    public void scheduleRetry() {
        if (this.controller != null) {
            this.controller.getOrCreateController();
        }
    }

    /** The ingest server test running now, or null. */
    public BroadcastController2 getNetworkManager() {
        return this.controller == null ? null : this.controller.getStatistics();
    }

    /** Whether the library has started (as {@link #isReady()}). */
    public boolean isInitialized() {
        return this.isReady();
    }

    /** Whether the broadcast on now is paused. */
    public boolean isPaused() {
        return this.controller != null && this.controller.isStarting();
    }

    /** Pauses the broadcast on now, or takes it out of its pause. */
    public void setPaused(boolean paused) {
        if (this.controller != null) {
            if (paused) {
                this.controller.pauseVideo();
            } else {
                this.controller.stopBroadcast2();
            }
        }
    }

    /** Marks a moment of the game in the broadcast on now. */
    public void onEvent(TagEntry2 event, long eventTs) {
        if (this.isVisible()) {
            this.controller.sendActionMetaData(event.getKey(), eventTs, event.getLabel(), event.serializeEntries());
        }
    }

    /** Marks a span of the game (from markerTs to currentTs) in the broadcast on now. */
    public void onRangeEvent(TagEntry2 event, long markerTs, long currentTs) {
        if (this.isVisible()) {
            long span = this.controller.sendStartSpanMetaData(event.getKey(), markerTs, event.getLabel(), event.serializeEntries());
            if (span != -1L) {
                this.controller.sendEndSpanMetaData(event.getKey(), span, currentTs, event.getLabel(), event.serializeEntries());
            }
        }
    }

    /** Whether the service has signed in (as {@link #isAvailable()}). */
    public boolean isLoggedIn() {
        return this.isAvailable();
    }

    /** The library's last failure, or null. */
    public ErrorCode getErrorCode() {
        return this.controller == null ? null : this.controller.getErrorCode();
    }

    /** No token check runs in this build (the sign-in service is outside), so nothing failed in one. */
    public ModeKind getModeKind() {
        return ModeKind.DEFAULT;
    }

    // The chat side and the remaining broadcast controls have no caller in this build: no chat,
    // nothing done.
    public boolean isChatConnected() {
        return false;
    }

    public String getChannelName() {
        return null;
    }

    public ChatUserInfo getChatUserInfo(String username) {
        return null;
    }

    public void removeUser(String username) {}

    public int getStatus() {
        return 0;
    }

    public void resetState() {}

    public void clearBuffers() {}

    public void startSession() {}

    public void refreshCache() {}

    public void updateConfig() {}

    public void dispatchUpdate() {}

    public void notifyListeners() {}
}
