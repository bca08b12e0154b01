package tv.twitch.broadcast;

/** Stand-in for the broadcast SDK's stream info (the SDK is not served). */
public class StreamInfo {
}
