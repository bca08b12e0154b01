package tv.twitch.broadcast;

/** Stand-in for the broadcast SDK's channel info (the SDK is not served). */
public class ChannelInfo {
}
