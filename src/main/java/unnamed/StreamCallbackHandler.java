package unnamed;

import tv.twitch.ErrorCode;
import tv.twitch.broadcast.ChannelInfo;
import tv.twitch.broadcast.IStreamCallbacks;

/**
 * The ingest test's stream callbacks: a stopped test stream ends the current server's test, so the
 * next update moves on to the next server. Logins are not the test's business.
 */
class StreamCallbackHandler implements IStreamCallbacks {
    final BroadcastController2 controller;

    StreamCallbackHandler(BroadcastController2 controller) {
        this.controller = controller;
    }

    public void loginCallback(ErrorCode result, ChannelInfo channelInfo) {
    }

    public void stopCallback(ErrorCode result) {
        this.controller.reconnecting = false;
        this.controller.streamRunning = false;
        this.controller.currentServer = null;
        this.controller.setState(BroadcastState.TEST_DONE);
    }
}
