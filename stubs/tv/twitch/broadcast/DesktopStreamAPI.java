package tv.twitch.broadcast;

/** Stand-in for the broadcast SDK's native stream binding (the SDK is not served). */
public class DesktopStreamAPI {
}
