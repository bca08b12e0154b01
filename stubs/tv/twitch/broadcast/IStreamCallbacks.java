package tv.twitch.broadcast;

/** Stand-in for the broadcast SDK's stream callbacks (the SDK is not served). */
import tv.twitch.ErrorCode;

public interface IStreamCallbacks {
    void loginCallback(ErrorCode result, ChannelInfo channelInfo);

    void stopCallback(ErrorCode result);
}
