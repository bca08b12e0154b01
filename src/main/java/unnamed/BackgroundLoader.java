/*
 * Starts host resolution through a HostResolver and keeps the NetworkClient it may set, so
 * cancellation can close an open connection or signal closure of one that never opened. The
 * started flag is volatile so a write from another thread is seen here.
 */
package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BackgroundLoader {
    static final Logger LOGGER = LogManager.getLogger();
    final PanelLayout panel;
    NetworkClient client;
    volatile boolean started = false;
    private static final String CLASS_ID = "CL_00001844";

    public BackgroundLoader(PanelLayout panel) {
        this.panel = panel;
    }

    /**
     * Hands this loader, a decoded constant, the host and the port to the resolver, which runs on
     * its own after start.
     */
    public void startLoading(String hostname, int port) {
        (new HostResolver(this, StringDecoder.decode("NWFlMzk4ZDJiYzBjNmU3ZTRkMWYyOTNkNWFjZTE3YWY5ZTFmNDFhMGIyNjZkSOSC"), hostname, port)).start();
    }

    public void markStarted() {
        this.started = true;
    }

    /**
     * With no client yet nothing happens; an unopened client gets onClosed instead of close.
     */
    public void cancelTask() {
        if (this.client != null) {
            if (this.client.isOpen()) {
                this.client.close();
            } else {
                this.client.onClosed();
            }
        }

    }
}
