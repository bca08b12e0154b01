package unnamed;

import tv.twitch.ErrorCode;
import tv.twitch.broadcast.ChannelInfo;
import tv.twitch.broadcast.IStreamCallbacks;

/**
 * The broadcast controller's answers from the SDK: a login either signs in (LOGGED_IN, then the
 * ingest servers are asked for) or leaves the controller signed out in INITIALIZED, telling the
 * listener; a stopped broadcast frees its frame buffers and is READY again.
 */
class BroadcastStreamCallbacks implements IStreamCallbacks {
    final BroadcastController controller;

    BroadcastStreamCallbacks(BroadcastController controller) {
        this.controller = controller;
    }

    public void loginCallback(ErrorCode result, ChannelInfo channelInfo) {
        if (ErrorCode.succeeded(result)) {
            this.controller.channelInfo = channelInfo;
            this.controller.connected = true;
            this.controller.setState(StreamState.LOGGED_IN);
        } else {
            this.controller.connected = false;
            this.controller.setState(StreamState.INITIALIZED);
            this.controller.logError(ErrorCode.getString(result));
            if (this.controller.listener != null) {
                this.controller.listener.onAuthFailed(result);
            }
        }
    }

    public void stopCallback(ErrorCode result) {
        this.controller.freeFrameBuffers();
        this.controller.setState(StreamState.READY);
        if (this.controller.listener != null) {
            this.controller.listener.onStreamStopped();
        }
    }
}
